// Stand-in for a registered type's factory; only the constructor FailingConverter calls.
package unnamed;

public class TypeAdapterFactory {
    /** The merged case. */
    public final int kind;

    public TypeAdapterFactory(int kind) {
        this.kind = kind;
    }
}
