// Stand-in for CameraX camera-pipe's camera app component.
package unnamed;

import android.content.Context;

public class CameraAppComponent {
    public CameraAppComponent(Context context, CameraPipeThreads threads, CameraPipe cameraPipe, CameraAppConfig appConfig, CameraAvailabilityMonitor availability, CameraInteropConfig interop) {
    }
}
