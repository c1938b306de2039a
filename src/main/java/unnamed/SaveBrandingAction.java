/*
 * Collects six edited text cells, trims each one, and saves them through the view model as a
 * WorkspaceSettings that keeps the logo path of the current settings. After that it reports
 * success in a status cell. The constructor fixes the order in which save reads the cells by
 * index.
 */
package unnamed;

/** Save branding: the edited fields, in WorkspaceSettings' order, with the stored logo, go to AppViewModel.saveCompanyProfile. */
public final class SaveBrandingAction implements ClickCallback {
    public final AppViewModel viewModel;
    public final MutableStateCell settingsState;
    public final MutableStateCell[] fields;
    public final MutableStateCell statusState;

    public SaveBrandingAction(AppViewModel viewModel, MutableStateCell settingsState, MutableStateCell nameState, MutableStateCell titleState,
            MutableStateCell phoneState, MutableStateCell emailState, MutableStateCell licenseState, MutableStateCell colorState,
            MutableStateCell statusState) {
        this.viewModel = viewModel;
        this.settingsState = settingsState;
        // The position in this array is the argument position in save: name goes to index 0 and
        // color to index 5.
        this.fields = new MutableStateCell[]{nameState, titleState, phoneState, emailState, licenseState, colorState};
        this.statusState = statusState;
    }

    @Override
    public Object invoke() {
        // The status text is set only after save returns, so an exception thrown by save leaves
        // the status cell unchanged.
        save(viewModel, settingsState, fields);
        statusState.setValue("Branding saved.");
        return kotlin.Unit.INSTANCE;
    }

    static void save(AppViewModel viewModel, MutableStateCell settingsState, MutableStateCell[] fields) {
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // Surrounding spaces are dropped, so "  North Yard  " is stored as "North Yard". Each
            // cell must hold a String for the cast to succeed.
            values[i] = ((String) fields[i].getValue()).trim();
        }
        // logoPath comes from the settings cell rather than from an edited field, so saving the
        // text fields keeps the existing logo.
        viewModel.saveCompanyProfile(new WorkspaceSettings(values[0], values[1], values[2], values[3], values[4], values[5],
                ((WorkspaceSettings) settingsState.getValue()).logoPath));
    }
}
