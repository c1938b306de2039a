// Stand-in for a protobuf message base class; only the constructor BinaryPayload calls.
package unnamed;

public abstract class ByteArrayBase {
    protected ByteArrayBase(Object obj) {
    }
}
