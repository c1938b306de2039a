// Stand-in for a CMS recipient info; parsed from an EncodedContent's inner content.
package unnamed;

public class SignerRecord {
    public HeaderInfo header;
    public AlgorithmId algorithm;
    public KeyReference keyReference;

    public static SignerRecord getInstance(Object object) {
        return (SignerRecord) object;
    }
}
