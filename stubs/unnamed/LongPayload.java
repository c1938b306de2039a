// Stand-in for a long payload of a Pipeline; only the constructor BytePairCipherSuite calls.
package unnamed;

public class LongPayload {
    public final long value;

    public LongPayload(long value) {
        this.value = value;
    }
}
