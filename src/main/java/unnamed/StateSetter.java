package unnamed;

import kotlin.Unit;

/**
 * One value callback class for several state cells, chosen by caseIndex: 27 sets the feedback body,
 * 28 the include-device switch.
 */
public final class StateSetter implements ValueCallback {
    public final MutableStateCell cell;
    public final int caseIndex;

    public StateSetter(MutableStateCell cell, int caseIndex) {
        this.cell = cell;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object value) {
        switch (caseIndex) {
            case 27:
                cell.setValue((String) value);
                break;
            case 28:
                cell.setValue((Boolean) value);
                break;
            default:
                throw new IllegalStateException("StateSetter case " + caseIndex + " is not written yet");
        }
        return Unit.INSTANCE;
    }
}
