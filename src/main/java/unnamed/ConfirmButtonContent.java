/*
 * Serves as both the delete button's content and its click handler. Composing draws one button
 * with this object as its callback, and a click checks each listed item against the selection
 * cell.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** The confirmation's button (case 2): the selected items are deleted for good, the selection clears and the dialog closes. */
public final class ConfirmButtonContent implements ComposableContent, ClickCallback {
    public final List items;
    public final i33 selection;
    public final i33 dialog;
    public final int caseIndex;

    public ConfirmButtonContent(List items, i33 selection, i33 dialog, int caseIndex) {
        this.items = items;
        this.selection = selection;
        this.dialog = dialog;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        WorkspaceContent.button((Composer) composer, "Delete forever", this);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        // The selection is read once, before any purge. Unselected items are skipped, and a
        // selected id that matches no item does nothing.
        List selected = (List) selection.getValue();
        for (Object entry : items) {
            TrashedItem item = (TrashedItem) entry;
            if (selected.contains(item.id)) {
                item.purge.invoke();
            }
        }
        // Set to an empty list rather than null, so the contains check above still works on the
        // next click.
        selection.setValue(Collections.emptyList());
        dialog.setValue(false);
        return Unit.INSTANCE;
    }
}
