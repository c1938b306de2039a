package unnamed;

/** What the editor panel is told about the selection: the selected annotation (an Annotation is one), or null. */
public interface MeasureContext {
}
