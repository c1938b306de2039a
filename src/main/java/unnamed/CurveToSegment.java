/*
 * Holds one curve segment of a path as three control points (x1,y1), (x2,y2) and (x3,y3). It is an
 * immutable value whose equality, hash and text form all cover the six coordinates.
 */
package unnamed;

public final class CurveToSegment extends PathSegment {
    public final float x1;
    public final float x2;
    public final float x3;
    public final float y1;
    public final float y2;
    public final float y3;

    public CurveToSegment(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurveToSegment)) {
            return false;
        }
        CurveToSegment curveTo = (CurveToSegment) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so this is
        // stricter than ==; Float.hashCode agrees with it on both cases.
        if (Float.compare(this.x1, curveTo.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, curveTo.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, curveTo.x2) != 0) {
            return false;
        }
        if (Float.compare(this.y2, curveTo.y2) != 0) {
            return false;
        }
        if (Float.compare(this.x3, curveTo.x3) != 0) {
            return false;
        }
        return Float.compare(this.y3, curveTo.y3) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes of x1, y1, x2, y2 and x3, in that order, through ConfigRegistry.combine
        // with 31 as the multiplier argument, then adds y3's hash. A change to the fields in
        // equals must be matched here.
        return Float.hashCode(this.y3) + ConfigRegistry.combine(ConfigRegistry.combine(ConfigRegistry.combine(ConfigRegistry.combine(Float.hashCode(this.x1) * 31, 31, this.y1), 31, this.x2), 31, this.y2), 31, this.x3);
    }

    @Override
    public final String toString() {
        // Yields text such as CurveTo(x1=0.0, y1=1.0, x2=2.0, y2=3.0, x3=4.0, y3=5.0).
        StringBuilder sb = new StringBuilder("CurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(", x3=");
        sb.append(this.x3);
        sb.append(", y3=");
        return ComposerUpdater.appendValue(sb, this.y3, ')');
    }
}
