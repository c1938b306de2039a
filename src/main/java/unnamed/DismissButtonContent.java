package unnamed;

import kotlin.Unit;

/** The confirmation's dismiss button (case 9): Cancel closes it. */
public final class DismissButtonContent implements ComposableContent {
    public final i33 dialog;
    public final int caseIndex;

    public DismissButtonContent(i33 dialog, int caseIndex) {
        this.dialog = dialog;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        WorkspaceContent.button((Composer) composer, "Cancel", new DismissDialogAction(dialog, 5));
        return Unit.INSTANCE;
    }
}
