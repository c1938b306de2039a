/*
 * On click, rebuilds the company profile from the settings cell's current value. Every field is
 * copied except logoPath, which becomes the empty string. The profile is saved through the view
 * model, then a confirmation goes into the status cell.
 */
package unnamed;

/** Clear logo (case 18): the company profile is saved without its logo, and the status cell says so. */
public final class ViewModelAction implements ClickCallback {
    public final AppViewModel viewModel;
    public final MutableStateCell settingsState;
    public final MutableStateCell statusState;
    public final int caseIndex;

    public ViewModelAction(AppViewModel viewModel, MutableStateCell settingsState, MutableStateCell statusState, int caseIndex) {
        this.viewModel = viewModel;
        this.settingsState = settingsState;
        this.statusState = statusState;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        // The settings cell must hold a WorkspaceSettings here, or the cast throws before anything
        // is saved.
        WorkspaceSettings settings = (WorkspaceSettings) settingsState.getValue();
        viewModel.saveCompanyProfile(new WorkspaceSettings(settings.companyName, settings.reportTitle, settings.phone, settings.email,
                settings.license, settings.accentColor, ""));
        statusState.setValue("Logo cleared.");
        return kotlin.Unit.INSTANCE;
    }
}
