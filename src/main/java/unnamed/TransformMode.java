package unnamed;

/** The editor's transform tool: perspective correction (ordinal 0) or crop (ordinal 1). */
public enum TransformMode {
    PERSPECTIVE,
    CROP
}
