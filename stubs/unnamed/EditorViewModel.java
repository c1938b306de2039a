// Stand-in for a layout's measure scope under the name the code uses.
package unnamed;

public interface EditorViewModel {
    /** Whether placement goes through the clipping element. */
    boolean usesCrop();
}
