// Stand-in for CameraX camera-pipe's CameraPipe.Config.
package unnamed;

import android.content.Context;

public class CameraPipeConfig {
    public CameraPipeConfig(Context appContext, CameraThreadConfig threadConfig, CameraGraphConfig graphConfig) {
    }
}
