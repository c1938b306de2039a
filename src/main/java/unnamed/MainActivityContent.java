package unnamed;

import kotlin.Unit;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The root composable: the selected destination above a bottom row of destination buttons
 * (operations, projects, camera, findings, reports, settings), or the first-run onboarding while
 * the view model says so. Operations shows the next-step dashboard, projects the project and site
 * screens, camera the capture screen, settings the feedback screen and a way back to onboarding;
 * the others show their title for now. The activity's one AppViewModel is made on the first pass.
 * One class serves five bodies chosen by caseIndex: 0 the root, 1 a destination button's click, 2 a destination button's label,
 * 3 the feedback screen's back button (back to operations), 4 show onboarding again.
 */
public final class MainActivityContent implements ComposableContent, ClickCallback {
    public static final ComposableContent content = new MainActivityContent(null, 0, 0);

    static final String[] DESTINATIONS = {"Operations", "Projects", "Camera", "Findings", "Reports", "Settings"};
    static final int CAMERA = 2;
    static final int SETTINGS = 5;
    static final int REPORTS = 4;
    static final String FEEDBACK_SENT = "Thanks! Your mail app has the feedback ready to send.";
    static final String FEEDBACK_COPIED = "No mail app found: the feedback is copied to the clipboard.";

    public final MutableStateCell destination;
    public final int index;
    public final int caseIndex;
    public final AppViewModel viewModel;

    public MainActivityContent(MutableStateCell destination, int index, int caseIndex) {
        this(destination, index, caseIndex, null);
    }

    public MainActivityContent(MutableStateCell destination, int index, int caseIndex, AppViewModel viewModel) {
        this.destination = destination;
        this.index = index;
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (caseIndex == 2) {
            TextComposables.text(DESTINATIONS[index], null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            return Unit.INSTANCE;
        }
        Context context = composer.context();
        AppViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) context,
                new ViewModelProvider.AndroidViewModelFactory(((android.app.Activity) context).getApplication())).get(AppViewModel.class);
        boolean onboarding = (Boolean) StateCollector.collectAsState(viewModel.showOnboarding.flow, composer);
        // Onboarding and the destinations have groups of their own, so neither reuses the other's slots.
        composer.startReplaceGroup(onboarding ? -2 : -3);
        if (onboarding) {
            // The onboarding's texts and button stand one under another, as on every screen.
            startLayout(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), SizeModifiers.FILL_MAX_SIZE);
            new WorkspaceContent(2, viewModel, null, null, null).invoke(composer, 0);
            composer.end(true);
            composer.end(false);
            return Unit.INSTANCE;
        }
        MutableStateCell destination = remember(composer, 0);
        MutableStateCell typeState = remember(composer, FeedbackKind.BUG);
        MutableStateCell bodyState = remember(composer, "");
        MutableStateCell includeDeviceState = remember(composer, false);
        MutableStateCell statusState = remember(composer, "");
        Typography typography = (Typography) composer.consume(TypographyKey.KEY);
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;

        startLayout(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), SizeModifiers.FILL_MAX_SIZE);
        startLayout(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0),
                SizeModifiers.fillMaxWidth(new WeightModifier(1.0f, true), 1.0f));
        String accessMessage = (String) viewModel.accessMessage.getValue();
        composer.startReplaceGroup(StringChecks.isBlank(accessMessage) ? -4 : -5);
        if (!StringChecks.isBlank(accessMessage)) {
            TextComposables.text(accessMessage, PaddingModifiers.paddingAll(modifier, 12.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    typography.bodyMedium, composer, 0, 0, 131066);
        }
        composer.end(false);
        int selected = (Integer) destination.getValue();
        // Each destination has its own group, so its remembered values go when another is shown.
        composer.startReplaceGroup(selected);
        if (selected == SETTINGS) {
            new SettingsContent(0, viewModel, null, null, null).invoke(composer, 0);
            String status = (String) statusState.getValue();
            composer.startReplaceGroup(-1);
            if (!StringChecks.isBlank(status)) {
                TextComposables.text(status, PaddingModifiers.paddingAll(modifier, 12.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        typography.bodyMedium, composer, 0, 0, 131066);
            }
            composer.end(false);
            new EvidenceContent(2, viewModel, null, null, null).invoke(composer, 0);
            ButtonComposables.button(new MainActivityContent(null, 0, 4, viewModel), null, true, null, null, null, null, null,
                    new WorkspaceContent(3, viewModel, "Show onboarding again", null, null), composer, 0, 504);
            new DispatcherSyncSection(viewModel).invoke(composer, 0);
            new FeedbackScreenContent(new MainActivityContent(destination, 0, 3), context, FEEDBACK_SENT, FEEDBACK_COPIED, typeState,
                    bodyState, includeDeviceState, statusState, 0).invoke(composer, 0);
        } else if (selected <= 1) {
            new WorkspaceContent(selected, viewModel, destination, null, null).invoke(composer, 0);
        } else if (selected == CAMERA) {
            // The capture controls, then the active project's evidence below them.
            new CameraScreenContent(0, viewModel, null, null, null).invoke(composer, 0);
            new EvidenceContent(0, viewModel, null, null, null).invoke(composer, 0);
        } else if (selected == 3) {
            new EvidenceContent(1, viewModel, null, null, null).invoke(composer, 0);
        } else if (selected == REPORTS) {
            new ReportsContent(0, viewModel, null, null, null).invoke(composer, 0);
        } else {
            TextComposables.text(DESTINATIONS[selected], PaddingModifiers.paddingAll(modifier, 24.0f), 0L, 0L, TextWeight.SEMI_BOLD, 0L, null,
                    0L, 0, false, 0, 0, typography.titleLarge, composer, 0, 0, 131002);
        }
        composer.end(false);
        composer.end(true);
        Dividers.horizontalDivider(null, 0.0f, 0L, composer, 0, 7);
        startLayout(composer, RowLayouts.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0),
                SizeModifiers.fillMaxWidth(modifier, 1.0f));
        for (int i = 0; i < DESTINATIONS.length; i++) {
            ButtonComposables.button(new MainActivityContent(destination, i, 1), new WeightModifier(1.0f, true), true, null, null, null, null,
                    null, new MainActivityContent(null, i, 2), composer, 0, 504);
        }
        composer.end(true);
        composer.end(true);
        composer.end(false);
        return Unit.INSTANCE;
    }

    /** A destination button's click (case 1), the feedback back button (case 3) or onboarding again (case 4). */
    @Override
    public Object invoke() {
        if (caseIndex == 4) {
            viewModel.requestOnboarding();
            return Unit.INSTANCE;
        }
        destination.setValue(caseIndex == 1 ? index : 0);
        return Unit.INSTANCE;
    }

    private static MutableStateCell remember(Composer composer, Object initial) {
        Object cell = composer.rememberedValue();
        if (cell == RememberSentinel.EMPTY) {
            cell = new MutableStateCell(initial);
            composer.updateRememberedValue(cell);
        }
        return (MutableStateCell) cell;
    }

    /** Opens a layout node with its measure policy, locals, key hash and modifier; close it with end(true). */
    static void startLayout(Composer composer, Object policy, Modifier modifier) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(ComposerKeys.NODE);
        } else {
            composer.useNode();
        }
        ComposerSetter.set(ComposerKeys.MEASURE, composer, policy);
        ComposerSetter.set(ComposerKeys.SCOPE, composer, composer.currentCompositionLocalMap());
        ComposeNodeHelpers.updateCompositeHash(Long.hashCode(composer.compoundKeyHash), composer, ComposerKeys.HASH, composer, ComposerKeys.MODIFIER);
        ComposerSetter.set(ComposerKeys.MODIFIER_KEY, composer, LayoutModifierFactory.materialize(composer, modifier));
    }
}
