// Stand-in for a Base64 encoding's options; only the members Base64Alphabets uses.
package unnamed;

public class Encoding {
    public static final Encoding DEFAULT = new Encoding();
}
