// Stand-in for an ASN.1 encodable; only the member ConfigHolder overrides.
package unnamed;

public interface EncodableContent {
    byte[] getEncoded() throws java.io.IOException;
}
