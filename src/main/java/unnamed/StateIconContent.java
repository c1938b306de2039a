package unnamed;

import com.selnora.vdrscope.client.R;

/** The fill button's icon (case 4): full strength while fill is on, faint while it is off. */
public final class StateIconContent implements ComposableContent {
    public final i33 state;
    public final int caseIndex;

    public StateIconContent(i33 state, int caseIndex) {
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerCore core = (ComposerCore) composer;
        long tint = (Boolean) state.getValue() ? WorkspaceColors.foreground() : zk0.b(0.4F, WorkspaceColors.foreground());
        IconComposables.icon(new k82("FormatColorFill"), StringResources.get(R.string.workspace_fill, core), null, tint, core, 0, 0);
        return UnitValue.INSTANCE;
    }
}
