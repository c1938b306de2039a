// Stand-in for a camera-pipe capture event; ConfigHolder names only the type.
package unnamed;

public class CaptureEvent {
}
