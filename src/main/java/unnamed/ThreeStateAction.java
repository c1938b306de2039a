package unnamed;

/**
 * Case 2, calibrate: turns calibration on or off; on, the measure tool is active, and either way
 * the annotation in progress is dropped. Case 1, the transform bar's cancel: the adjustments go
 * back to those saved when the tool opened, and the transform mode closes.
 */
public final class ThreeStateAction implements pv1 {
    public final i33 first;
    public final i33 second;
    public final i33 third;
    public final int caseIndex;

    public ThreeStateAction(i33 first, i33 second, i33 third, int caseIndex) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        if (caseIndex == 2) {
            boolean calibrating = !(Boolean) first.getValue();
            first.setValue(calibrating);
            if (calibrating) {
                second.setValue(AnnotationType.MEASURE);
            }
            third.setValue(null);
        } else {
            Object saved = first.getValue();
            if (saved != null) {
                second.setValue(saved);
            }
            third.setValue(null);
        }
        return UnitValue.INSTANCE;
    }
}
