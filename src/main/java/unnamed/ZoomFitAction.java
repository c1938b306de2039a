package unnamed;

/** Fit to screen (case 0): zoom back to 1 and the pan to the origin. */
public final class ZoomFitAction implements pv1 {
    public final ii3 zoom;
    public final i33 pan;
    public final int caseIndex;

    public ZoomFitAction(ii3 zoom, i33 pan, int caseIndex) {
        this.zoom = zoom;
        this.pan = pan;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        zoom.setFloatValue(1.0F);
        pan.setValue(new PackedCoords(0L));
        return UnitValue.INSTANCE;
    }
}
