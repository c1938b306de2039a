package unnamed;

/** The editor's tools and mark kinds; renderers switch on the ordinals, so the order is fixed. */
public enum AnnotationType {
    SELECT,
    DRAW,
    HIGHLIGHT,
    REDACT,
    BLUR,
    PIXELATE,
    RECT,
    OVAL,
    ARROW,
    STAR,
    MEASURE,
    AREA,
    ANGLE,
    TEXT,
    CALLOUT;

    /** Redaction tools, offered only when the editor's advanced tools are on. */
    public boolean isAdvanced() {
        return this == REDACT || this == BLUR || this == PIXELATE;
    }

    /** Blur and pixelate change the image pixels inside their box. */
    public boolean isImageEffect() {
        return this == BLUR || this == PIXELATE;
    }

    public boolean isMeasurement() {
        return this == MEASURE || this == AREA || this == ANGLE;
    }

    public boolean isShape() {
        return this == RECT || this == OVAL || this == STAR;
    }

    public boolean isFillable() {
        return isShape();
    }
}
