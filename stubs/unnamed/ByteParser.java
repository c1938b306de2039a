// Stand-in for Bouncy Castle's ASN1InputStream; ASN.1 parsing is not in this build, so reading fails as malformed input does.
package unnamed;

import java.io.IOException;

public class ByteParser {
    public final byte[] bytes;

    public ByteParser(byte[] bytes) {
        this.bytes = bytes;
    }

    public Object readObject() throws IOException {
        throw new IOException("not in this build");
    }
}
