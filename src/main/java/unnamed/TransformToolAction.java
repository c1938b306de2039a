package unnamed;

/**
 * The perspective (case 0) and crop (case 1) buttons: open that transform tool through
 * EvidenceCanvasUtils.applyToolMode (it clears the selection, saves the adjustments, seeds the corners and sets the mode).
 */
public final class TransformToolAction implements pv1 {
    public final i33 selectedId;
    public final i33 adjustments;
    public final i33 backup;
    public final i33 points;
    public final i33 mode;
    public final int caseIndex;

    public TransformToolAction(i33 selectedId, i33 adjustments, i33 backup, i33 points, i33 mode, int caseIndex) {
        this.selectedId = selectedId;
        this.adjustments = adjustments;
        this.backup = backup;
        this.points = points;
        this.mode = mode;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        EvidenceCanvasUtils.applyToolMode((MutableStateCell) selectedId, (MutableStateCell) adjustments, (MutableStateCell) backup,
                (MutableStateCell) points, (MutableStateCell) mode, TransformMode.values()[caseIndex]);
        return UnitValue.INSTANCE;
    }
}
