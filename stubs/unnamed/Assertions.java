// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The alignment lambda of spacedBy under another name. */
public class Assertions extends AlignmentFunction {
    public Assertions(int kind) {
        super(kind);
    }
}
