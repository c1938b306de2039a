package unnamed;

/** The editor's point in normalised image coordinates (0..1), packed as in [PackedOffset]. */
public class PackedCoords extends PackedOffset {
    /** The point with both coordinates divided by factor (a canvas distance at a zoom back to zoom 1). */
    public static PackedCoords divide(float factor, PackedCoords point) {
        return of(point.getX() / factor, point.getY() / factor);
    }

    public static PackedCoords multiply(float factor, PackedCoords point) {
        return of(point.getX() * factor, point.getY() * factor);
    }

    public PackedCoords(long packed) {
        super(packed);
    }

    public static PackedCoords of(float x, float y) {
        return new PackedCoords((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
