package unnamed;

import java.util.List;

/**
 * The palette row's items (case 3): one swatch per preset colour; a tap makes it the accent colour and
 * saves the profile with the fields as they stand.
 */
public final class ColorChooser implements ValueCallback {
    public final List colors;
    public final MutableStateCell palette;
    public final AppViewModel viewModel;
    public final MutableStateCell settingsState;
    public final MutableStateCell[] fields;
    public final int caseIndex;

    public ColorChooser(List colors, MutableStateCell palette, AppViewModel viewModel, MutableStateCell settingsState, MutableStateCell nameState,
            MutableStateCell titleState, MutableStateCell phoneState, MutableStateCell emailState, MutableStateCell licenseState, int caseIndex) {
        this.colors = colors;
        this.palette = palette;
        this.viewModel = viewModel;
        this.settingsState = settingsState;
        this.fields = new MutableStateCell[]{nameState, titleState, phoneState, emailState, licenseState, palette};
        this.caseIndex = caseIndex;
    }

    /** The list scope is the composer: the stand-in composes every item in place. */
    @Override
    public Object invoke(Object scope) {
        Composer composer = (Composer) scope;
        for (Object color : colors) {
            String hex = (String) color;
            composer.startReplaceGroup(hex.hashCode());
            ButtonComposables.button(new ClickCallback() {
                @Override
                public Object invoke() {
                    palette.setValue(hex);
                    SaveBrandingAction.save(viewModel, settingsState, fields);
                    return kotlin.Unit.INSTANCE;
                }
            }, null, true, RoundedShapes.of(8.0F), new ButtonColorSet(ColorParser.parseColor(hex), 0xFFFFFFFFL), null, null, null,
                    ReportLabels.label(hex), composer, 0, 0);
            composer.endGroup(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
