// Stand-in for Compose's Offset (x and y as float bits in one long) under the name the code uses.
package unnamed;

public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }
}
