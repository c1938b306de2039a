// Stand-in for CameraX camera-pipe's use-case request control (EvidenceActionCoroutine cases 2 and 3); there is no camera here.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class CameraUseCase {
    /** Config updates by camera mode. */
    public final Map<Object, Object> configs = new LinkedHashMap<>();

    public static Object applyConfig(CameraUseCase camera, CameraMode mode, Map<Object, Object> options, CaptureParams params) {
        throw new UnsupportedOperationException("No camera in this build");
    }

    /** The updates merged into one. */
    public static Object mergeConfigs(Map<Object, Object> configs) {
        throw new UnsupportedOperationException("No camera in this build");
    }

    public Object submitConfig(Object merged, Object extra) {
        throw new UnsupportedOperationException("No camera in this build");
    }
}
