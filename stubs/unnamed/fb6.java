// Stand-in for a registered type's factory (obfuscated fb6); only the constructor MessageRegistrar calls.
package unnamed;

public class fb6 {
    /** The merged case. */
    public final int kind;

    public fb6(int kind) {
        this.kind = kind;
    }
}
