// Stand-in for CameraX camera-pipe's camera app component (obfuscated hj).
package unnamed;

import android.content.Context;

public class hj {
    public hj(Context context, uq threads, la0 cameraPipe, v30 appConfig, u80 availability, qd0 interop) {
    }
}
