package unnamed;

/** The editor's point in normalised image coordinates (0..1), packed as in [PackedOffset]. */
public class PackedCoords extends PackedOffset {
    public PackedCoords(long packed) {
        super(packed);
    }

    public static PackedCoords of(float x, float y) {
        return new PackedCoords((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
