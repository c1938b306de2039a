// Stand-in for a registered type's factory; only the constructor RegisteredModelConverter calls.
package unnamed;

public class ModelAccessor {
    /** The merged case. */
    public final int kind;

    public ModelAccessor(int kind) {
        this.kind = kind;
    }
}
