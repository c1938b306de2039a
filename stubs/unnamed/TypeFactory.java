// Stand-in for a registered type's factory; only the constructor FailingHandler calls.
package unnamed;

public class TypeFactory {
    /** The merged case. */
    public final int kind;

    public TypeFactory(int kind) {
        this.kind = kind;
    }
}
