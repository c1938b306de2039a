package unnamed;

import kotlin.Unit;

/**
 * One value callback class for several state cells, chosen by caseIndex: 27 sets the feedback body,
 * 28 the include-device switch; for the editor, 22 stores the canvas size, and 26, 18, 19 and 20 set
 * the adjustments' straighten angle, brightness, contrast and edge crop.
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
            case 22:
                cell.setValue(value);
                break;
            case 26:
                adjust(2, (Float) value);
                break;
            case 18:
                adjust(4, (Float) value);
                break;
            case 19:
                adjust(8, (Float) value);
                break;
            case 20:
                adjust(16, (Float) value);
                break;
            default:
                throw new IllegalStateException("StateSetter has no case " + caseIndex);
        }
        return Unit.INSTANCE;
    }

    /** Sets the one adjustment whose copy-mask bit is field; the others stay. */
    private void adjust(int field, float value) {
        AdjustmentSettings current = (AdjustmentSettings) cell.getValue();
        cell.setValue(AdjustmentSettings.copy(current, 0, value, value, value, value, false, false, null, null, 0x1FF & ~field));
    }
}
