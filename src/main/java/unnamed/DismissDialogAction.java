/*
 * One click action for the deleted items' confirmation dialog, with its behaviour chosen by
 * caseIndex.
 */
package unnamed;

import java.util.Collections;

import kotlin.Unit;

/** Deleted items' confirmation: 5 closes it; 6 selects the item id and opens it. */
public final class DismissDialogAction implements pv1 {
    public final i33 dialog;
    public final int caseIndex;
    public final i33 selection;
    public final String id;

    public DismissDialogAction(i33 dialog, int caseIndex) {
        this(dialog, caseIndex, null, null);
    }

    public DismissDialogAction(i33 dialog, int caseIndex, i33 selection, String id) {
        this.dialog = dialog;
        this.caseIndex = caseIndex;
        this.selection = selection;
        this.id = id;
    }

    @Override
    public Object invoke() {
        // Only case 6 uses selection and id. The two-argument constructor leaves them null, so it
        // suits only cases other than 6.
        if (caseIndex == 6) {
            selection.setValue(Collections.singletonList(id));
        }
        // True only for case 6, which opens the dialog with exactly this item selected. Case 5,
        // and any other value, writes false.
        dialog.setValue(caseIndex == 6);
        return Unit.INSTANCE;
    }
}
