package unnamed;

/**
 * Edit text (case 1) and edit callout (case 0) on the selected annotation: its text goes into the
 * text state and its id into the id state, which opens that annotation's text dialog.
 */
public final class TextEditAction implements pv1 {
    public final Annotation annotation;
    public final i33 text;
    public final i33 editingId;
    public final int caseIndex;

    public TextEditAction(Annotation annotation, i33 text, i33 editingId, int caseIndex) {
        this.annotation = annotation;
        this.text = text;
        this.editingId = editingId;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        text.setValue(annotation.text);
        editingId.setValue(annotation.id);
        return UnitValue.INSTANCE;
    }
}
