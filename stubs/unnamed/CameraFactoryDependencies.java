// Stand-in for CameraX camera-pipe's camera factory dependencies; only the members ActionRunner uses.
package unnamed;

public class CameraFactoryDependencies {
    /** The lazily made camera pipe (a kotlin.Lazy holding a CameraPipe). */
    public Object lazyCameraPipe;
    /** A CameraInteropConfig. */
    public Object cameraInteropConfig;
    /** A CameraAvailabilityMonitor. */
    public Object availabilityMonitor;
}
