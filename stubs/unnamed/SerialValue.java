// Stand-in for a certificate serial number.
package unnamed;

public class SerialValue {
    public final Object value;

    public SerialValue(Object value) {
        this.value = value;
    }
}
