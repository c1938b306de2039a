// Stand-in for Compose animation's Float vector converter holder (obfuscated cw6).
package unnamed;

public final class cw6 {
    /** The Float converter. */
    public static Object a;

    private cw6() {
    }
}
