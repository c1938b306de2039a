/*
 * Keeps the arguments of one DeletedItemsContent call so the composition can run it again;
 * caseIndex is stored, but invoke reads neither it nor force.
 */
package unnamed;

import kotlin.Unit;

/** The restart block of DeletedItemsContent (case 3): composes it again with the same arguments. */
public final class RecomposeAction implements ComposableContent {
    public final AppViewModel viewModel;
    public final Modifier modifier;
    public final int changed;
    public final int caseIndex;

    public RecomposeAction(AppViewModel viewModel, Modifier modifier, int changed, int caseIndex) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.changed = changed;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets the lowest bit of the saved change flags on each rerun.
        DeletedItemsComposables.DeletedItemsContent(viewModel, modifier, (tx) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
