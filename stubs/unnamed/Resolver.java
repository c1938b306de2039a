// Stand-in for a registered type's factory; only the constructor ReflectedTargetConverter calls.
package unnamed;

public class Resolver {
    /** The merged case. */
    public final int kind;

    public Resolver(int kind) {
        this.kind = kind;
    }
}
