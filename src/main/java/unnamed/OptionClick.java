package unnamed;

/** A settings option's click; case 17 makes option the route optimizer and stores it (pref_route_optimizer). */
public final class OptionClick implements ClickCallback {
    public final int caseIndex;
    public final AppViewModel viewModel;
    public final String option;

    public OptionClick(int caseIndex, AppViewModel viewModel, String option) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.option = option;
    }

    @Override
    public Object invoke() {
        viewModel.routeOptimizer.update(null, option);
        viewModel.prefs.putPreferenceString("pref_route_optimizer", option);
        return UnitValue.INSTANCE;
    }
}
