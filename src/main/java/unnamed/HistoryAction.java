package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The history buttons. Undo (1) and redo (2) take the newest snapshot off one stack onto the
 * annotations and keep the annotations as they were on the other stack. Delete (the four-argument
 * form, case 0) removes the selected annotation after recording history and clears the selection.
 */
public final class HistoryAction implements pv1 {
    public final MutableStateList annotations;
    public final MutableStateList keepStack;
    public final MutableStateList takeStack;
    public final i33 selectedId;
    public final int caseIndex;

    public HistoryAction(MutableStateList keepStack, MutableStateList annotations, MutableStateList takeStack, i33 selectedId, int caseIndex) {
        this.annotations = annotations;
        this.keepStack = keepStack;
        this.takeStack = takeStack;
        this.selectedId = selectedId;
        this.caseIndex = caseIndex;
    }

    /** Delete: annotations, the selected id, then the undo and redo stacks. */
    public HistoryAction(MutableStateList annotations, i33 selectedId, MutableStateList undoStack, MutableStateList redoStack) {
        this(undoStack, annotations, redoStack, selectedId, 0);
    }

    @Override
    public Object invoke() {
        if (caseIndex == 0) {
            int index = SwatchAction.indexOfSelected(annotations, selectedId);
            if (index >= 0) {
                EditorHistoryKt.pushHistory((StateList) keepStack, (StateList) annotations, (StateList) takeStack);
                annotations.remove(index);
            }
        } else {
            if (takeStack.isEmpty()) {
                return UnitValue.INSTANCE;
            }
            keepStack.add(new ArrayList<>(annotations));
            List snapshot = (List) takeStack.remove(takeStack.size() - 1);
            annotations.clear();
            annotations.addAll(snapshot);
        }
        selectedId.setValue(null);
        return UnitValue.INSTANCE;
    }
}
