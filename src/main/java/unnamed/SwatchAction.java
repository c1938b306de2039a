package unnamed;

import java.util.List;

/**
 * A colour swatch (case 0) or line weight (case 1): it becomes the drawing colour or weight, and the
 * selected annotation, if any, takes it too, with an undo step.
 */
public final class SwatchAction implements pv1 {
    public final int value;
    public final ji3 selection;
    public final MutableStateList annotations;
    public final i33 selectedId;
    public final MutableStateList undoStack;
    public final MutableStateList redoStack;
    public final int caseIndex;

    public SwatchAction(int value, ji3 selection, MutableStateList annotations, i33 selectedId, MutableStateList undoStack, MutableStateList redoStack, int caseIndex) {
        this.value = value;
        this.selection = selection;
        this.annotations = annotations;
        this.selectedId = selectedId;
        this.undoStack = undoStack;
        this.redoStack = redoStack;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        selection.setIntValue(value);
        updateSelected(annotations, selectedId, undoStack, redoStack, caseIndex, value);
        return UnitValue.INSTANCE;
    }

    /** The position of the annotation whose id the selected id holds, or -1. */
    static int indexOfSelected(List annotations, i33 selectedId) {
        for (int i = 0; i < annotations.size(); i++) {
            if (((Annotation) annotations.get(i)).id.equals(selectedId.getValue())) {
                return i;
            }
        }
        return -1;
    }

    /** Gives the selected annotation the colour (0), line weight (1) or fill (2, value 1 for on) after recording history. */
    static void updateSelected(MutableStateList annotations, i33 selectedId, MutableStateList undoStack, MutableStateList redoStack, int field, int value) {
        int index = indexOfSelected(annotations, selectedId);
        if (index < 0) {
            return;
        }
        EditorHistoryKt.pushHistory((StateList) undoStack, (StateList) annotations, (StateList) redoStack);
        Annotation annotation = (Annotation) annotations.get(index);
        annotations.set(index, field == 0 ? Annotation.copy(annotation, value, 0, false, null, null, 0F, null, 507)
                : field == 1 ? Annotation.copy(annotation, 0, value, false, null, null, 0F, null, 503)
                : Annotation.copy(annotation, 0, 0, value != 0, null, null, 0F, null, 495));
    }
}
