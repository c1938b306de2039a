// Stand-in for camera-pipe's CameraManager provider.
package unnamed;

import android.content.Context;

public class CameraManagerProvider {
    private final Context context;

    public CameraManagerProvider(Context context) {
        this.context = context;
    }

    public Object get() {
        return context.getSystemService(Context.CAMERA_SERVICE);
    }
}
