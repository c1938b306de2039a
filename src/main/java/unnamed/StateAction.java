package unnamed;

/**
 * The toolbar's one-state buttons: deselect (20) clears the selected id, the colour button (21)
 * opens the colour picker, enhance (22) and info stamp (26) flip their flag, and rotate (23), flip
 * (24) and grayscale (25) change the adjustments by a quarter turn, a mirror or grey.
 */
public final class StateAction implements pv1 {
    public final i33 state;
    public final int caseIndex;

    public StateAction(i33 state, int caseIndex) {
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        Object value = state.getValue();
        switch (caseIndex) {
            case 20:
                state.setValue(null);
                break;
            case 21:
                state.setValue(Boolean.TRUE);
                break;
            case 23: {
                AdjustmentSettings settings = (AdjustmentSettings) value;
                state.setValue(AdjustmentSettings.copy(settings, (settings.quarterTurns + 1) % 4, 0F, 0F, 0F, 0F, false, false, null, null, 510));
                break;
            }
            case 24: {
                AdjustmentSettings settings = (AdjustmentSettings) value;
                state.setValue(AdjustmentSettings.copy(settings, 0, 0F, 0F, 0F, 0F, !settings.flipHorizontal, false, null, null, 479));
                break;
            }
            case 25: {
                AdjustmentSettings settings = (AdjustmentSettings) value;
                state.setValue(AdjustmentSettings.copy(settings, 0, 0F, 0F, 0F, 0F, false, !settings.grayscale, null, null, 447));
                break;
            }
            default:
                state.setValue(!(Boolean) value);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
