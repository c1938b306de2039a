// Stand-in for a byte-array payload of a Pipeline; only the constructor BytePairCipherSuite calls.
package unnamed;

public class ByteArrayPayload {
    public final byte[] bytes;
    public final int kind;

    public ByteArrayPayload(byte[] bytes, int kind) {
        this.bytes = bytes;
        this.kind = kind;
    }
}
