package unnamed;

import kotlin.Unit;

/** A dialog's dismiss button (the confirmation's, case 9, and the editor's colour dialog): Cancel closes it. */
public final class DismissButtonContent implements ComposableContent {
    public final i33 dialog;
    public final int caseIndex;
    public final ClickCallback onDismiss;

    public DismissButtonContent(i33 dialog, int caseIndex) {
        this.dialog = dialog;
        this.caseIndex = caseIndex;
        this.onDismiss = null;
    }

    /** The editor's colour dialog: Cancel runs onDismiss. */
    public DismissButtonContent(ClickCallback onDismiss, int caseIndex, byte unused) {
        this.dialog = null;
        this.caseIndex = caseIndex;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        WorkspaceContent.button((Composer) composer, "Cancel", onDismiss != null ? onDismiss : new DismissDialogAction(dialog, 5));
        return Unit.INSTANCE;
    }
}
