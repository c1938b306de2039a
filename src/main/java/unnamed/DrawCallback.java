package unnamed;

/** Runs between the marks and the redactions while AnnotationRenderer draws. */
public interface DrawCallback {
    void invoke();
}
