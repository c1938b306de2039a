// Stand-in for a recipient's issuer and serial reference; only the members ConfigHolder reads.
package unnamed;

public class KeyReference {
    public IssuerName issuer;
    public Object keyId;
    public SerialHolder serialHolder;

    /** The serial number as parsed. */
    public static class SerialHolder {
        public Object value;
    }
}
