// Stand-in for CameraX's zoom ratio range (lower, upper); only the constructor ConfigHolder calls.
package unnamed;

public class ZoomRange {
    public final Float lower;
    public final Float upper;

    public ZoomRange(Float lower, Float upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
