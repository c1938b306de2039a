// Stand-in for an ASN.1 CMS ContentInfo; parsing it is not in this build.
package unnamed;

public class EncodedContent {
    public Object innerContent;
    public byte[] encoded;

    public static EncodedContent getInstance(Object object) {
        if (object == null || object instanceof EncodedContent) {
            return (EncodedContent) object;
        }
        throw new IllegalArgumentException("not in this build");
    }

    public byte[] getEncoded() {
        return encoded;
    }
}
