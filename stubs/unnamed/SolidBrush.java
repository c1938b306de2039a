// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** SolidColor. */
public class SolidBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}
