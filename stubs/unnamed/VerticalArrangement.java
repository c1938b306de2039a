// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public interface VerticalArrangement extends Arrangement.Vertical {
    /** Space between children, in dp. */
    default float spacing() {
        return 0f;
    }
}
