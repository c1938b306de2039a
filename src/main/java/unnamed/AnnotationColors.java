package unnamed;

import java.util.List;

/** The toolbar's swatches: AnnotationRenderer's palette and its names, index-aligned. */
public final class AnnotationColors {
    public static final List values = AnnotationRenderer.colors;
    public static final List names = AnnotationRenderer.colorNameResIds;
}
