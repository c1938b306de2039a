// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The alignment lambda of spacedBy, chosen by an int. */
public class AlignmentFunction {
    public final int kind;

    public AlignmentFunction(int kind) {
        this.kind = kind;
    }
}
