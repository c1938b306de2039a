// Stand-in for a registered type's factory (obfuscated th6); only the constructor FieldTypeRegistry calls.
package unnamed;

public class th6 {
    /** The merged case. */
    public final int kind;

    public th6(int kind) {
        this.kind = kind;
    }
}
