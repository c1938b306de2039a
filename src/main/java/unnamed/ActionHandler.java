package unnamed;

import kotlin.Unit;

/**
 * One click handler class for the enhance panel, chosen by caseIndex: 4 resets the adjustments'
 * straighten angle, brightness, contrast and edge crop (the other adjustments stay), 6 hides the panel.
 */
public final class ActionHandler implements ClickCallback {
    public final MutableStateCell cell;
    public final int caseIndex;

    public ActionHandler(MutableStateCell cell, int caseIndex) {
        this.cell = cell;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 4: {
                AdjustmentSettings current = (AdjustmentSettings) cell.getValue();
                cell.setValue(AdjustmentSettings.copy(current, 0, 0f, 0f, 1f, 0f, false, false, null, null, 0x1FF & ~(2 | 4 | 8 | 16)));
                break;
            }
            case 6:
                cell.setValue(Boolean.FALSE);
                break;
            default:
                throw new IllegalStateException("ActionHandler has no case " + caseIndex);
        }
        return Unit.INSTANCE;
    }
}
