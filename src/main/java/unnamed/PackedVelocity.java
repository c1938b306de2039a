/*
 * Packs a two-component float velocity into one long and does component-wise copy, add, subtract
 * and scale on the packed form, with equality on the raw bits and text in px/sec.
 */
package unnamed;

// x is held in the high 32 bits and y in the low 32 bits, as raw float bits.
public final class PackedVelocity {
    public final long packed;

    public PackedVelocity(long bits) {
        this.packed = bits;
    }

    public static long copy(long value, float velX, float velY, int mask) {
        float newX;
        float newY;
        // A set mask bit keeps that component from value and a clear bit takes the argument; e.g.
        // mask 1 keeps x and uses velY, and mask 0 uses both arguments.
        newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (value >> 32)) : velX;
        newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (value & 0xFFFFFFFFL)) : velY;
        long hi = Float.floatToRawIntBits(newX) & 0xFFFFFFFFL;
        int loRaw = Float.floatToRawIntBits(newY);
        // toUnsignedLong stops sign extension of the low half: y = -1.0f has bits 0xBF800000,
        // which sign-extended would fill the upper 32 bits and overwrite x.
        return (hi << 32) | (Integer.toUnsignedLong(loRaw));
    }

    public static final float getX(long value) {
        // The cast to int keeps only the low 32 bits of the shifted value, so the sign fill of the
        // arithmetic shift does not matter.
        return Float.intBitsToFloat((int) (value >> 32));
    }

    public static final float getY(long value) {
        return Float.intBitsToFloat((int) (value & 0xFFFFFFFFL));
    }

    public static final long minus(long minuend, long subtrahend) {
        int hi1 = (int) (minuend >> 32);
        int hi2 = (int) (subtrahend >> 32);
        // Each axis is subtracted on its own, e.g. (3, 4) minus (1, 1) gives (2, 3), and a NaN or
        // infinity on one axis does not touch the other.
        float diffX = Float.intBitsToFloat(hi1) - Float.intBitsToFloat(hi2);
        int lo1 = (int) (minuend & 0xFFFFFFFFL);
        int lo2 = (int) (subtrahend & 0xFFFFFFFFL);
        float diffY = Float.intBitsToFloat(lo1) - Float.intBitsToFloat(lo2);
        long hiPart = Float.floatToRawIntBits(diffX) & 0xFFFFFFFFL;
        int loPart = Float.floatToRawIntBits(diffY);
        return (hiPart << 32) | (Integer.toUnsignedLong(loPart));
    }

    public static final long plus(long addend1, long addend2) {
        int hi1 = (int) (addend1 >> 32);
        int hi2 = (int) (addend2 >> 32);
        float sumX = Float.intBitsToFloat(hi1) + Float.intBitsToFloat(hi2);
        int lo1 = (int) (addend1 & 0xFFFFFFFFL);
        int lo2 = (int) (addend2 & 0xFFFFFFFFL);
        float sumY = Float.intBitsToFloat(lo1) + Float.intBitsToFloat(lo2);
        long hiPart = Float.floatToRawIntBits(sumX) & 0xFFFFFFFFL;
        int loPart = Float.floatToRawIntBits(sumY);
        return (hiPart << 32) | (Integer.toUnsignedLong(loPart));
    }

    public static final long times(float scale, long value) {
        int hi = (int) (value >> 32);
        float scaledX = scale * Float.intBitsToFloat(hi);
        int lo = (int) (value & 0xFFFFFFFFL);
        float scaledY = scale * Float.intBitsToFloat(lo);
        long hiPart = Float.floatToRawIntBits(scaledX) & 0xFFFFFFFFL;
        int loPart = Float.floatToRawIntBits(scaledY);
        return (hiPart << 32) | (Integer.toUnsignedLong(loPart));
    }

    /**
     * e.g. x 1.5 and y -2 print as (1.5, -2.0) px/sec.
     */
    public static String describe(long value) {
        StringBuilder sb = new StringBuilder("(");
        float xComp = getX(value);
        sb.append(xComp);
        sb.append(", ");
        float yComp = getY(value);
        sb.append(yComp);
        sb.append(") px/sec");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackedVelocity) {
            long o = ((PackedVelocity) other).packed;
            // Raw bits are compared, so 0.0 and -0.0 differ while identical NaN bit patterns
            // match.
            return this.packed == o;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return describe(packed);
    }
}
