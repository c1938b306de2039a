/*
 * Holds three public byte arrays, iv, key and payload, and passes its constructor argument to
 * ByteArrayBase.
 */
package unnamed;

public final class BinaryPayload extends ByteArrayBase {

    public byte[] iv;

    public byte[] key;

    public byte[] payload;

    public BinaryPayload(Object obj) {
        super(obj);
    }
}
