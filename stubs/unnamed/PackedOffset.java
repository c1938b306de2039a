// Stand-in for Compose's Offset (x and y as float bits in one long) under the name the code uses.
package unnamed;

import androidx.compose.ui.geometry.Offset;

/** A point with x in the high 32 bits and y in the low 32 bits of [packed], as float bit patterns. */
public class PackedOffset extends Offset {
    public final long packed;

    public PackedOffset(long packed) {
        super(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 0xffffffffL)));
        this.packed = packed;
    }
}
