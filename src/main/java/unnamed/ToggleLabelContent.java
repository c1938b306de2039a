package unnamed;

import com.selnora.vdrscope.client.R;

/**
 * A button label chosen by a flag: case 0 the editor's calibrate button (Calibrate, or Cancel
 * calibration while calibrating). Case 4 is ProjectSettingsContent's save button, which nothing in
 * this build builds, so it has no body.
 */
public final class ToggleLabelContent implements ComposableContent {
    public final MutableValue state;
    public final int caseIndex;

    public ToggleLabelContent(MutableValue state, int caseIndex) {
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (caseIndex == 0) {
            return WorkspaceSingletons.label((Boolean) state.getValue() ? R.string.workspace_calibrate_cancel : R.string.workspace_calibrate)
                    .invoke(composer, changed);
        }
        throw new UnsupportedOperationException("ProjectSettingsContent's save button is not in this build");
    }
}
