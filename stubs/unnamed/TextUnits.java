// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Int.sp: a TextUnit packed as Compose packs it (type Sp, then the float bits). */
public final class TextUnits {
    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
