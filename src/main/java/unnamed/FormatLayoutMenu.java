package unnamed;

import java.util.List;

/**
 * The options menu: one item per entry of the list. A ReportLayout entry goes to action and is marked
 * when it is accentState's value; any other entry (a format) goes to handler and is marked when it is
 * titleState's value. Choosing one closes the menu.
 */
public final class FormatLayoutMenu implements ComposableLambda {
    public final List sections;
    public final ValueCallback handler;
    public final MutableStateCell menuState;
    public final ValueCallback action;
    public final MutableStateCell titleState;
    public final MutableStateCell accentState;

    public FormatLayoutMenu(List sections, ValueCallback handler, MutableStateCell menuState, ValueCallback action,
            MutableStateCell titleState, MutableStateCell accentState) {
        this.sections = sections;
        this.handler = handler;
        this.menuState = menuState;
        this.action = action;
        this.titleState = titleState;
        this.accentState = accentState;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        for (Object entry : sections) {
            boolean layout = entry instanceof ReportLayout;
            composer.startReplaceGroup(entry.hashCode());
            FilterChipComposable.filterChip(entry.equals((layout ? accentState : titleState).getValue()), new ClickCallback() {
                @Override
                public Object invoke() {
                    (layout ? action : handler).invoke(entry);
                    menuState.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
            }, ReportLabels.label(layout ? "Layout " + ((ReportLayout) entry).name() : "Format " + entry), null, true, null, null, null, null,
                    null, composer, 0, 0);
            composer.endGroup(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
