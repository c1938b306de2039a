// Stand-in for camera-pipe's camera info; only the members ConfigHolder uses.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;
import java.util.Map;

public class CameraInfoSource implements CharacteristicsReader {
    public static final CameraInfoCompanion COMPANION = new CameraInfoCompanion();
    public final Map<Object, Object> characteristics = new HashMap<>();

    @Override
    public Object getCharacteristic(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
