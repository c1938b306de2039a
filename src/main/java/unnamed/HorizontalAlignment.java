/*
 * Computes where a child of a given size starts inside a width packed into the upper 32 bits of
 * constraints. When the child fits, the offset comes from an AlignmentBias; when it does not, the
 * child is centred.
 */
package unnamed;

public final class HorizontalAlignment implements AlignmentStrategy, Alignment.Horizontal {
    public final AlignmentBias alignment;

    public HorizontalAlignment(AlignmentBias alignment) {
        this.alignment = alignment;
    }

    @Override
    public int offset(LayoutDirectionScope scope, long constraints, int size, LayoutDir dir) {
        int width = (int) (constraints >> 32);
        // With width 100 and size 120 this returns round(-20 / 2) = -10; the direction sign is
        // multiplied by zero, so Ltr and Rtl give the same result.
        if (size >= width) {
            float sign = (dir == LayoutDir.Ltr) ? 1.0f : -1.0f;
            return Math.round((1.0f + 0.0f * sign) * ((float) (width - size) / 2.0f));
        }
        // Keeps the child inside the box: with width 100 and size 40, any bias result is clamped
        // to 0..60.
        return MathUtils.clamp(alignment.align(size, width, dir), 0, width - size);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return (o instanceof HorizontalAlignment) && alignment.equals(((HorizontalAlignment) o).alignment);
    }

    @Override
    public int hashCode() {
        // The margin is a fixed 0, matching the text that toString prints.
        int result = Float.hashCode(alignment.bias);
        return result * 31 + Integer.hashCode(0);
    }

    @Override
    public String toString() {
        return "Horizontal(alignment=" + alignment + ", margin=0)";
    }
}
