// Stand-in for a registered type's factory; only the constructor ReflectedSubjectConverter calls.
package unnamed;

public class Locator {
    /** The merged case. */
    public final int kind;

    public Locator(int kind) {
        this.kind = kind;
    }
}
