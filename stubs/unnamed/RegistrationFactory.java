// Stand-in for a registered type's factory; only the constructor RegisteredTypeConverter calls.
package unnamed;

public class RegistrationFactory {
    /** The merged case. */
    public final int kind;

    public RegistrationFactory(int kind) {
        this.kind = kind;
    }
}
