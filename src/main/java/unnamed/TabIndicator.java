package unnamed;

/**
 * The routing settings tabs (case 8): Vehicle Profiles, Routing Policies and Optimization Provider
 * side by side, the current one shown selected; cases 0-2 are a tab's click, which makes it current.
 */
public final class TabIndicator implements ComposableContent, ClickCallback {
    static final String[] TABS = {"Vehicle Profiles", "Routing Policies", "Optimization Provider"};

    public final MutableValue tabState;
    public final int caseIndex;

    public TabIndicator(MutableValue tabState, int caseIndex) {
        this.tabState = tabState;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int selected = ((Number) tabState.getValue()).intValue();
        for (int i = 0; i < TABS.length; i++) {
            FilterChipComposable.filterChip(selected == i, new TabIndicator(tabState, i), new ChipLabelContent(TABS[i], 20),
                    new WeightModifier(1.0f, true), true, null, null, null, null, null, (ComposerCore) composer, 0, 0);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke() {
        tabState.setValue(caseIndex);
        return UnitValue.INSTANCE;
    }
}
