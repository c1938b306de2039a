// Stand-in for CameraX camera-pipe's request-control config update (EvidenceActionCoroutine case 3).
package unnamed;

import java.util.Map;

public class ConfigUpdate {
    public ConfigUpdate(Builder builder, Map<Object, Object> tags, Object listeners, int mask) {
    }
}
