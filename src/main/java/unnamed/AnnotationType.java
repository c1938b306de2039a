package unnamed;

/** The evidence editor's tools; only those the auto-redact scan names are in this build so far. */
public enum AnnotationType {
    SELECT,
    BLUR
}
