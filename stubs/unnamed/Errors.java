// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The alignment lambda of spacedBy under another name. */
public class Errors extends AlignmentFunction {
    public Errors(int kind) {
        super(kind);
    }
}
