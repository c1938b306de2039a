// Stand-in for CameraX camera-pipe's camera availability monitor.
package unnamed;

public class CameraAvailabilityMonitor {
}
