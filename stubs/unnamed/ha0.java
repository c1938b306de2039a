// Stand-in for CameraX camera-pipe's CameraPipe.Config (obfuscated ha0).
package unnamed;

import android.content.Context;

public class ha0 {
    public ha0(Context appContext, ja0 threadConfig, ga0 graphConfig) {
    }
}
