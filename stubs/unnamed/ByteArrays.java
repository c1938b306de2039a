// Stand-in for byte-array helpers; only the member BytePairCipherSuite calls.
package unnamed;

public final class ByteArrays {
    /** A copy, or null for null. */
    public static byte[] copy(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }
}
