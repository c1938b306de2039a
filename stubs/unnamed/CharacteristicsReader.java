// Stand-in for camera-pipe's camera metadata reader.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public interface CharacteristicsReader {
    Object getCharacteristic(CameraCharacteristics.Key key);
}
