// Stand-in for a Base64 alphabet; only the members Base64Alphabets uses.
package unnamed;

import java.nio.charset.StandardCharsets;

public class Alphabet {
    /** The alphabet's characters as ASCII bytes. */
    public final byte[] bytes;

    private Alphabet(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Alphabet of(String chars) {
        return new Alphabet(chars.getBytes(StandardCharsets.US_ASCII));
    }
}
