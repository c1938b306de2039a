package unnamed;

import androidx.compose.runtime.State;

/**
 * Three toolbar actions over several states. Fill (the five-argument form) turns fill on or off for
 * new shapes and the selected one. A tool button (case 4) makes its tool the active one and drops
 * the annotation in progress, the calibration and the selection. Finish area (case 5) adds the area
 * in progress to the annotations with an undo step.
 */
public final class MultiStateAction implements pv1 {
    public final Object subject;
    public final i33 state;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int caseIndex;

    public MultiStateAction(i33 fill, MutableStateList annotations, i33 selectedId, MutableStateList undoStack, MutableStateList redoStack) {
        this(null, fill, annotations, selectedId, undoStack, redoStack, 3);
    }

    public MultiStateAction(AnnotationType type, i33 tool, State<Object> pending, State<Object> calibrating, i33 selectedId, int caseIndex) {
        this(type, tool, pending, calibrating, selectedId, null, caseIndex);
    }

    public MultiStateAction(int caseIndex, i33 pendingState, MutableStateList annotations, Annotation pending, MutableStateList undoStack, MutableStateList redoStack) {
        this(pending, pendingState, annotations, undoStack, redoStack, null, caseIndex);
    }

    private MultiStateAction(Object subject, i33 state, Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.subject = subject;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        if (caseIndex == 3) {
            boolean fill = !(Boolean) state.getValue();
            state.setValue(fill);
            SwatchAction.updateSelected((MutableStateList) first, (i33) second, (MutableStateList) third, (MutableStateList) fourth, 2, fill ? 1 : 0);
        } else if (caseIndex == 4) {
            state.setValue(subject);
            ((i33) first).setValue(null);
            ((i33) second).setValue(Boolean.FALSE);
            ((i33) third).setValue(null);
        } else {
            MutableStateList annotations = (MutableStateList) first;
            EditorHistoryKt.pushHistory((StateList) second, (StateList) annotations, (StateList) third);
            annotations.add(subject);
            state.setValue(null);
        }
        return UnitValue.INSTANCE;
    }
}
