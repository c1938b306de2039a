package unnamed;

/**
 * The perspective (case 0) and crop (case 1) buttons: open that transform tool through
 * EvidenceCanvasUtils.applyToolMode (it saves the adjustments, seeds the corners and sets the mode).
 */
public final class TransformToolAction implements pv1 {
    public final i33 handle;
    public final i33 adjustments;
    public final i33 backup;
    public final i33 points;
    public final i33 mode;
    public final int caseIndex;

    public TransformToolAction(i33 handle, i33 adjustments, i33 backup, i33 points, i33 mode, int caseIndex) {
        this.handle = handle;
        this.adjustments = adjustments;
        this.backup = backup;
        this.points = points;
        this.mode = mode;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        EvidenceCanvasUtils.applyToolMode((MutableStateCell) handle, (MutableStateCell) adjustments, (MutableStateCell) backup,
                (MutableStateCell) points, (MutableStateCell) mode, TransformMode.values()[caseIndex]);
        return UnitValue.INSTANCE;
    }
}
