// Stand-in for a recipient's key identifier (key id and serial).
package unnamed;

public class KeyIdentifier {
    public final Object keyId;
    public final SerialValue serial;

    public KeyIdentifier(Object keyId, SerialValue serial) {
        this.keyId = keyId;
        this.serial = serial;
    }
}
