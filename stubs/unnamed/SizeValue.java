// Stand-in for Compose's IntSize under the name the code uses (CanvasSize to the Kotlin readers).
package unnamed;

/** A size in whole pixels: the width in the high 32 bits of [packed], the height in the low 32 bits. */
public final class SizeValue {
    public final long packed;

    public SizeValue(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeValue && ((SizeValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
