/*
 * Renders one of two settings panels as a composable lambda, picked by the kind fixed in the
 * constructor. Kind 0 builds a branding editor with a logo preview or upload card, several text
 * fields, an accent palette, a hex field, a color preview and a save card. Any other kind builds a
 * report options panel with a format menu, a language dropdown, section and filter checkboxes and
 * optional date buttons. Both constructors fill the same eleven fields and compose casts them back
 * according to kind. Every callback is kept in the composer's remembered slots and rebuilt only
 * when a compared input reports a change, so clicks and edits flow back into the captured state
 * cells or the view model.
 */
package unnamed;

import kotlin.Unit;

import com.selnora.vdrscope.client.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the three-argument compose callback. All fields are final, so one instance always
 * renders the same panel over the same captured cells, and only the values inside those cells
 * change between compositions.
 */
public final class ReportSettingsScreen implements ComposeLambda3 {

    /**
     * Selects the branch in compose. The branding constructor sets 0 and the report constructor
     * sets 1; 1 falls into the default branch.
     */
    public final int kind;
    /**
     * Kind 0 stores a text cell edited under the email label. Kind 1 stores the ReportOptions
     * whose flags and language code drive the whole panel.
     */
    public final Object first;
    /**
     * Kind 0 stores the company name text, which the preview strip also reads. Kind 1 stores a
     * cell read as a Boolean, the expanded flag of the format menu.
     */
    public final MutableStateCell nameState;
    /**
     * Kind 0 stores a state cell handed to the clear-logo and save actions. Kind 1 stores the list
     * of sections passed to the format menu content.
     */
    public final Object extra;
    /**
     * Kind 0 stores the AppViewModel captured by the clear-logo, palette and save actions. Kind 1
     * stores a ValueCallback given to the format menu content.
     */
    public final Object handler;
    /**
     * Kind 0 stores the InputLauncher wrapped by the pick-logo and add-logo callbacks. Kind 1
     * stores a second ValueCallback for the format menu content.
     */
    public final Object action;
    /**
     * Kind 0 holds the report title text. Kind 1 passes this cell unchanged into the format menu
     * content.
     */
    public final MutableStateCell titleState;
    /**
     * Kind 0 holds text edited under the license label. The accent color itself lives in
     * paletteState. Kind 1 passes this cell into the format menu content.
     */
    public final MutableStateCell accentState;
    /**
     * Kind 0 holds the accent color as a hex string, which the swatch callback and hex field
     * capture and the preview strip parses. Kind 1 reads it as a Boolean, the expanded flag of the
     * language dropdown.
     */
    public final MutableStateCell paletteState;
    /**
     * Kind 0 holds WorkspaceSettings whose logoPath decides between the logo preview and the
     * add-logo card. Kind 1 hands it to the first date button's callback.
     */
    public final MutableStateCell logoState;
    /**
     * Kind 0 holds text edited under the phone label, sharing a row with the email field. Kind 1
     * hands it to the second date button's callback.
     */
    public final MutableStateCell subtitleState;

    /**
     * Builds the branding editor. Argument order differs from field order: viewModel goes into
     * handler, callbacks into action, and the trailing first and extra cells into first and extra.
     * Case 0 casts exactly this mapping back, so reordering these assignments would make those
     * casts fail.
     */
    public ReportSettingsScreen(MutableStateCell nameState, MutableStateCell titleState, MutableStateCell accentState,
            MutableStateCell paletteState, AppViewModel viewModel, MutableStateCell logoState,
            MutableStateCell subtitleState, MutableStateCell first, InputLauncher callbacks,
            MutableStateCell extra) {
        // kind is set here and never again. compose trusts it to know which concrete types the
        // generic fields hold.
        this.kind = 0;
        this.nameState = nameState;
        this.titleState = titleState;
        this.accentState = accentState;
        this.paletteState = paletteState;
        this.handler = viewModel;
        this.logoState = logoState;
        this.subtitleState = subtitleState;
        this.first = first;
        this.action = callbacks;
        this.extra = extra;
    }

    /**
     * scope is never read, and changedArg is read only by the report branch. Each branch casts the
     * generic fields to the types its own constructor stored. A field filled by one constructor
     * must not be cast by the other branch, or a ClassCastException follows. Both branches return
     * Unit.
     */
    @Override
    public final Object compose(Object scope, Object composerArg, Object changedArg) {
        // Fields are copied to locals before the switch, so both branches cast from the same four
        // values.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // The default arrangements and the empty marker are shared by both branches.
        // rememberedValue returns the empty marker for a slot that has never been written, which
        // is how each callback below knows it must be built for the first time.
        VerticalArrangement top = Arrangements.top;
        HorizontalArrangement start = Arrangements.start;
        EmptyMarker empty = ComposerEmpty.instance;
        Object actionValue = this.action;
        Object handlerValue = this.handler;
        Object extraValue = this.extra;
        Object firstValue = this.first;
        // Only 0 and 1 are ever assigned, so default covers exactly the kind-1 report panel.
        switch (kind) {
            case 0:
                {
                    // Company branding editor
                    AppViewModel viewModel = (AppViewModel) handlerValue;
                    MutableStateCell firstState = (MutableStateCell) firstValue;
                    InputLauncher callbacks = (InputLauncher) actionValue;
                    MutableStateCell extraState = (MutableStateCell) extraValue;
                    Composer composer = (Composer) composerArg;
                    RowAlignment rowStart = AlignmentPresets.start;
                    ModifierCompanion modifier = ModifierCompanion.instance;
                    // The outer column gets 16 of top padding and no other padding.
                    Modifier topPadding = PaddingModifiers.padding(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                    ColumnAlignment columnStart = AlignmentPresets.columnStart;
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(top, columnStart, composer, 0);
                    int hashCode = Long.hashCode(composer.compositionKey);
                    ComposerScope localMap = composer.currentScope();
                    Modifier columnModifier = LayoutModifierFactory.materialize(composer, topPadding);
                    ComposerSlot nodeFactory = ComposerKeys.slot;
                    // Every layout node here takes the same steps. First compute the measure
                    // policy, the composition hash, the current local scope and the materialized
                    // modifier. Then open a reusable node, creating it while inserting and reusing
                    // the existing one otherwise. Only then write policy, locals, hash and
                    // modifier into it. The setters act on the open node, so this order must stay.
                    // Each startReusableNode is matched by an endGroup(true) later; this outer
                    // column closes just before the return.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater policyKey = ComposerKeys.policy;
                    ComposerSetter.set(policyKey, composer, columnPolicy);
                    NodeUpdater localsKey = ComposerKeys.locals;
                    ComposerSetter.set(localsKey, composer, localMap);
                    Integer boxedHash = hashCode;
                    NodeUpdater hashKey = ComposerKeys.hash;
                    ComposerSetter.set(hashKey, composer, boxedHash);
                    NodeApplier hashSetter = ComposerKeys.hashSetter;
                    ComposerSetter.apply(composer, hashSetter);
                    NodeUpdater modifierKey = ComposerKeys.modifier;
                    ComposerSetter.set(modifierKey, composer, columnModifier);
                    // Full-width row for the logo area, centered vertically. It stays open across
                    // both logo branches and closes after the if/else.
                    Modifier rowModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(start, AlignmentPresets.center, composer, 48);
                    int rowHash = Long.hashCode(composer.compositionKey);
                    ComposerScope rowLocals = composer.currentScope();
                    Modifier rowMaterialized = LayoutModifierFactory.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(policyKey, composer, rowPolicy);
                    ComposerSetter.set(localsKey, composer, rowLocals);
                    ComposerUpdater.update(rowHash, composer, hashKey, composer, hashSetter);
                    ComposerSetter.set(modifierKey, composer, rowMaterialized);
                    // logoPath is read twice from the current settings value. The preview branch
                    // runs only when the path is not blank and the file exists. A blank path, or a
                    // path whose file has since been removed, falls to the add-logo card, so
                    // deleting the file on disk brings the upload card back on the next
                    // composition.
                    MutableStateCell settingsState = this.logoState;
                    File file = new File(((WorkspaceSettings) settingsState.getValue()).logoPath);
                    boolean isBlank = StringChecks.isBlank(((WorkspaceSettings) settingsState.getValue()).logoPath);
                    WeightedModifiers rowScope = WeightedModifiers.instance;
                    if (!isBlank && file.exists()) {
                        // Logo preview with its actions
                        composer.startReplaceGroup(2084607749);
                        // The logo frame is a 64 square, clipped to 8-rounded corners and bordered
                        // 1 wide in the scheme's outline color. The same rounded shape is used for
                        // the clip and the border, so they line up.
                        Modifier logoFrame = BorderModifier.border(
                                ClipModifier.clip(SizeModifiers.size(modifier, 64.0F), RoundedShapes.of(8.0F)), 1.0F,
                                ((ColorScheme) composer.consume(ColorSchemeKey.instance)).outlineColor,
                                RoundedShapes.of(8.0F));
                        // Centered box node for the image. It closes right after FileImage.draw,
                        // before the spacer.
                        BoxMeasurePolicy boxPolicy = BoxLayouts.measurePolicy(AlignmentPresets.centerAlignment, false);
                        int boxHash = Long.hashCode(composer.compositionKey);
                        ComposerScope boxLocals = composer.currentScope();
                        Modifier boxModifier = LayoutModifierFactory.materialize(composer, logoFrame);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(policyKey, composer, boxPolicy);
                        ComposerSetter.set(localsKey, composer, boxLocals);
                        ComposerUpdater.update(boxHash, composer, hashKey, composer, hashSetter);
                        ComposerSetter.set(modifierKey, composer, boxModifier);
                        // Draws the file cropped to fill the whole frame, with a fixed content
                        // description.
                        FileImage.draw(file, "Company Logo", SizeModifiers.fillMaxSize, ContentScales.crop, 0.0F, composer,
                                1573296, 1976);
                        composer.endGroup(true);
                        Spacers.spacer(composer, SizeModifiers.width(modifier, 12.0F));
                        // After the 64 frame and a 12-wide spacer, the text column takes weight
                        // 1.0 of the row.
                        Modifier textColumnModifier = rowScope.weight(modifier, 1.0F, true);
                        ColumnMeasurePolicy textColumnPolicy = ColumnLayouts.measurePolicy(top, columnStart, composer, 0);
                        int textColumnHash = Long.hashCode(composer.compositionKey);
                        ComposerScope textColumnLocals = composer.currentScope();
                        Modifier textColumnMaterialized = LayoutModifierFactory.materialize(composer, textColumnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(policyKey, composer, textColumnPolicy);
                        ComposerSetter.set(localsKey, composer, textColumnLocals);
                        ComposerUpdater.update(textColumnHash, composer, hashKey, composer, hashSetter);
                        ComposerSetter.set(modifierKey, composer, textColumnMaterialized);
                        CompositionKey typographyKey = LocalTypography.key;
                        // Title and caption styles come from the current typography, consumed at
                        // composition time, so a theme change re-styles both lines.
                        TextStyleHolder logoTitleStyle = ((Typography) composer.consume(typographyKey)).titleStyle;
                        TextComposable.text("Company Logo", null, 0L, 0L, TextColors.primary, 0L, null, 0L, 0, false, 0, 0,
                                logoTitleStyle, composer, 1572870, 0, 131006);
                        TextStyleHolder logoCaptionStyle = ((Typography) composer.consume(typographyKey)).captionStyle;
                        TextComposable.text("Active on PDF & HTML outputs", null, PresetColors.secondary, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, logoCaptionStyle, composer, 390, 0, 131066);
                        // Button row under the caption, with 4 of top padding. It is the innermost
                        // of three nodes still open at this point.
                        Modifier buttonsPadding = PaddingModifiers.padding(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                        RowMeasurePolicy buttonsPolicy = RowLayouts.measurePolicy(start, rowStart, composer, 0);
                        int buttonsHash = Long.hashCode(composer.compositionKey);
                        ComposerScope buttonsLocals = composer.currentScope();
                        Modifier buttonsMaterialized = LayoutModifierFactory.materialize(composer, buttonsPadding);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(policyKey, composer, buttonsPolicy);
                        ComposerSetter.set(localsKey, composer, buttonsLocals);
                        ComposerUpdater.update(buttonsHash, composer, hashKey, composer, hashSetter);
                        ComposerSetter.set(modifierKey, composer, buttonsMaterialized);
                        // Pick-logo callback wraps the launcher with tag 4. It is rebuilt only
                        // when the launcher reports a change or the slot is still empty.
                        boolean callbacksChanged = composer.changed(callbacks);
                        Object onPickLogo = composer.rememberedValue();
                        if (callbacksChanged || onPickLogo == empty) {
                            onPickLogo = new CallbackAdapter(callbacks, 4);
                            composer.updateRememberedValue(onPickLogo);
                        }
                        FeedbackCard.card((ClickCallback) onPickLogo, null, false, null, null, null,
                                ReportLabels.pickLogoContent, composer, 805306368, 510);
                        // Only viewModel and settingsState are compared, and extraState is
                        // captured as it was when the action was last built. The comparisons are
                        // joined with | rather than ||. Each changed call reads and updates its
                        // own slot, so every call must run on every composition to keep later
                        // slots aligned.
                        boolean clearChanged = composer.changed(viewModel) | composer.changedRef(settingsState);
                        Object onClearLogo = composer.rememberedValue();
                        if (clearChanged || onClearLogo == empty) {
                            onClearLogo = new ViewModelAction(viewModel, settingsState, extraState, 18);
                            composer.updateRememberedValue(onClearLogo);
                        }
                        FeedbackCard.card((ClickCallback) onClearLogo, null, false, null, null, null,
                                ReportLabels.clearLogoContent, composer, 805306368, 510);
                        // Closes, in order, the button row, the text column and the preview
                        // replace group.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        // Upload branch: one full-width filled card with 8-rounded corners. Its
                        // callback wraps the same launcher with tag 5 and follows the same rebuild
                        // rule as the pick-logo callback.
                        composer.startReplaceGroup(2086782368);
                        boolean uploadChanged = composer.changed(callbacks);
                        Object onAddLogo = composer.rememberedValue();
                        if (uploadChanged || onAddLogo == empty) {
                            onAddLogo = new CallbackAdapter(callbacks, 5);
                            composer.updateRememberedValue(onAddLogo);
                        }
                        FeedbackCard.cardFilled((ClickCallback) onAddLogo, SizeModifiers.fillWidth(modifier, 1.0F), false,
                                RoundedShapes.of(8.0F), null, null, null, ReportLabels.addLogoContent, composer, 805306416,
                                500);
                        composer.endGroup(false);
                    }
                    // Closes the logo row opened before the branch, so both branches leave the
                    // node tree balanced.
                    composer.endGroup(true);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                    // Every text field below follows one pattern. It reads the cell's current
                    // string and remembers a StateWriter bound to that cell with its own tag. The
                    // writer is rebuilt only when the cell reports a change. Typing goes through
                    // the writer into the cell, and the new string is read on the next
                    // composition.
                    MutableStateCell nameState = this.nameState;
                    String name = (String) nameState.getValue();
                    Modifier nameModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    RoundedShape nameShape = RoundedShapes.of(8.0F);
                    boolean nameChanged = composer.changedRef(nameState);
                    Object onNameChange = composer.rememberedValue();
                    if (nameChanged || onNameChange == empty) {
                        onNameChange = new StateWriter(nameState, 18);
                        composer.updateRememberedValue(onNameChange);
                    }
                    // Full width, 8-rounded, with the name label and placeholder. The writer uses
                    // tag 18.
                    TextFieldComposable.textField(name, (ValueCallback) onNameChange, nameModifier, false, null,
                            ReportLabels.nameLabel, ReportLabels.namePlaceholder, null, null, null, null, null, null, null,
                            true, 0, 0, nameShape, null, composer, 14156160, 12582912, 6160184);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                    // The title field repeats the pattern with writer tag 19 under the title
                    // label.
                    MutableStateCell titleState = this.titleState;
                    String title = (String) titleState.getValue();
                    Modifier titleModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    RoundedShape titleShape = RoundedShapes.of(8.0F);
                    boolean titleChanged = composer.changedRef(titleState);
                    Object onTitleChange = composer.rememberedValue();
                    if (titleChanged || onTitleChange == empty) {
                        onTitleChange = new StateWriter(titleState, 19);
                        composer.updateRememberedValue(onTitleChange);
                    }
                    TextFieldComposable.textField(title, (ValueCallback) onTitleChange, titleModifier, false, null,
                            ReportLabels.titleLabel, ReportLabels.titlePlaceholder, null, null, null, null, null, null, null,
                            true, 0, 0, titleShape, null, composer, 14156160, 12582912, 6160184);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                    // Full-width row with 8 spacing between children. It holds the phone and email
                    // fields, each with weight 1.0.
                    Modifier fieldsModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    RowMeasurePolicy fieldsPolicy = RowLayouts.measurePolicy(
                            new SpacedArrangement(8.0F, true, new AlignmentLambda(4)), rowStart, composer, 6);
                    int fieldsHash = Long.hashCode(composer.compositionKey);
                    ComposerScope fieldsLocals = composer.currentScope();
                    Modifier fieldsMaterialized = LayoutModifierFactory.materialize(composer, fieldsModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(policyKey, composer, fieldsPolicy);
                    ComposerSetter.set(localsKey, composer, fieldsLocals);
                    ComposerUpdater.update(fieldsHash, composer, hashKey, composer, hashSetter);
                    ComposerSetter.set(modifierKey, composer, fieldsMaterialized);
                    // The subtitle cell is edited here under the phone label and placeholder, with
                    // writer tag 20.
                    MutableStateCell subtitleState = this.subtitleState;
                    String subtitle = (String) subtitleState.getValue();
                    Modifier subtitleModifier = rowScope.weight(modifier, 1.0F, true);
                    RoundedShape subtitleShape = RoundedShapes.of(8.0F);
                    boolean subtitleChanged = composer.changedRef(subtitleState);
                    Object onSubtitleChange = composer.rememberedValue();
                    if (subtitleChanged || onSubtitleChange == empty) {
                        onSubtitleChange = new StateWriter(subtitleState, 20);
                        composer.updateRememberedValue(onSubtitleChange);
                    }
                    TextFieldComposable.textField(subtitle, (ValueCallback) onSubtitleChange, subtitleModifier, false,
                            null, ReportLabels.phoneLabel, ReportLabels.phonePlaceholder, null, null, null, null, null,
                            null, null, true, 0, 0, subtitleShape, null, composer, 14155776, 12582912, 6160184);
                    // The first cell is edited under the email label with writer tag 21. The row
                    // node closes right after this field.
                    String firstText = (String) firstState.getValue();
                    Modifier firstModifier = rowScope.weight(modifier, 1.0F, true);
                    RoundedShape firstShape = RoundedShapes.of(8.0F);
                    boolean firstChanged = composer.changedRef(firstState);
                    Object onFirstChange = composer.rememberedValue();
                    if (firstChanged || onFirstChange == empty) {
                        onFirstChange = new StateWriter(firstState, 21);
                        composer.updateRememberedValue(onFirstChange);
                    }
                    TextFieldComposable.textField(firstText, (ValueCallback) onFirstChange, firstModifier, false, null,
                            ReportLabels.emailLabel, ReportLabels.emailPlaceholder, null, null, null, null, null, null, null,
                            true, 0, 0, firstShape, null, composer, 14155776, 12582912, 6160184);
                    composer.endGroup(true);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                    // accentState is edited under the license label with writer tag 22. The accent
                    // color is paletteState, handled further down.
                    MutableStateCell accentState = this.accentState;
                    String accent = (String) accentState.getValue();
                    Modifier accentModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    RoundedShape accentShape = RoundedShapes.of(8.0F);
                    boolean accentChanged = composer.changedRef(accentState);
                    Object onAccentChange = composer.rememberedValue();
                    if (accentChanged || onAccentChange == empty) {
                        onAccentChange = new StateWriter(accentState, 22);
                        composer.updateRememberedValue(onAccentChange);
                    }
                    TextFieldComposable.textField(accent, (ValueCallback) onAccentChange, accentModifier, false, null,
                            ReportLabels.licenseLabel, ReportLabels.licensePlaceholder, null, null, null, null, null, null,
                            null, true, 0, 0, accentShape, null, composer, 14156160, 12582912, 6160184);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 14.0F));
                    // Section heading for the palette, styled with the typography's section style.
                    TextStyleHolder paletteStyle = ((Typography) composer.consume(LocalTypography.key)).sectionStyle;
                    TextComposable.text("Accent Theme Color Palette", null, 0L, 0L, TextColors.secondary, 0L, null, 0L, 0,
                            false, 0, 0, paletteStyle, composer, 1572870, 0, 131006);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 6.0F));
                    // Eight fixed hex strings are the palette choices. They reach the swatch row
                    // only through the ColorChooser callback built below, not as a direct
                    // argument.
                    List colors = ListHelper.listOf(new String[]{"#0A2540", "#0F766E", "#1D4ED8", "#334155", "#B45309",
                            "#DC2626", "#15803D", "#1F2937"});
                    SpacedArrangement swatchSpacing = new SpacedArrangement(12.0F, true, new AlignmentLambda(4));
                    // Swatches use 12 spacing and 4 padding on every side.
                    PaddingSpec swatchPadding = new PaddingSpec(4.0F, 4.0F, 4.0F, 4.0F);
                    MutableStateCell paletteState = this.paletteState;
                    // The chooser captures the palette cell, the view model and every branding
                    // cell. Any of them reporting a change rebuilds it, and | keeps all eight
                    // comparisons running each time.
                    boolean pickerChanged = composer.changedRef(paletteState) | composer.changed(viewModel)
                            | composer.changedRef(settingsState) | composer.changedRef(nameState)
                            | composer.changedRef(titleState) | composer.changedRef(subtitleState)
                            | composer.changedRef(firstState) | composer.changedRef(accentState);
                    Object onColorPicked = composer.rememberedValue();
                    if (pickerChanged || onColorPicked == empty) {
                        onColorPicked = new ColorChooser(colors, paletteState, viewModel, settingsState, nameState,
                                titleState, subtitleState, firstState, accentState, 3);
                        composer.updateRememberedValue(onColorPicked);
                    }
                    // The swatch row gets padding, spacing and the chooser callback; the chooser
                    // also holds the palette list and the states.
                    ColorSwatchRow.swatches(null, null, swatchPadding, swatchSpacing, null, null, false, null,
                            (ValueCallback) onColorPicked, composer, 24960, 491);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                    // Editable copy of the accent hex, re-created when the palette value changes
                    boolean paletteValueChanged = composer.changedRef((String) paletteState.getValue());
                    Object hexState = composer.rememberedValue();
                    if (paletteValueChanged || hexState == empty) {
                        hexState = MutableStates.stateOf((String) paletteState.getValue());
                        composer.updateRememberedValue(hexState);
                    }
                    // Typing edits hexInput through a ChoiceHandler with tag 11, which also
                    // captures paletteState. The remembered cell is replaced only when the palette
                    // string differs from the previous composition. When anything else sets
                    // paletteState to a new string, the field restarts from that string, and text
                    // in the old cell that differs from it is dropped.
                    MutableStateCell hexInput = (MutableStateCell) hexState;
                    String hex = (String) hexInput.getValue();
                    Modifier hexModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                    RoundedShape hexShape = RoundedShapes.of(8.0F);
                    boolean hexChanged = composer.changedRef(hexInput) | composer.changedRef(paletteState);
                    Object onHexChangeValue = composer.rememberedValue();
                    if (hexChanged || onHexChangeValue == empty) {
                        onHexChangeValue = new ChoiceHandler(hexInput, paletteState, 11);
                        composer.updateRememberedValue(onHexChangeValue);
                    }
                    ValueCallback onHexChange = (ValueCallback) onHexChangeValue;
                    // The swatch content passed to the hex field is a HexSwatchContent over
                    // paletteState. rememberLambda keeps one instance under a fixed key across
                    // compositions.
                    ComposableLambda swatchIcon = ComposableLambdas.rememberLambda(-1715496299,
                            new HexSwatchContent(paletteState, 29), composer);
                    TextFieldComposable.textField(hex, onHexChange, hexModifier, false, null, ReportLabels.accentColorLabel,
                            null, swatchIcon, null, null, null, null, null, null, true, 0, 0, hexShape, null, composer,
                            102236544, 12582912, 6160056);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                    String companyName = (String) nameState.getValue();
                    // The preview strip shows the company name, or a fixed fallback title when the
                    // name is blank. It re-reads nameState rather than reusing the earlier name
                    // local.
                    String previewTitle = StringChecks.isBlank(companyName) ? "VDR Scope Client" : companyName;
                    long previewColor = PresetColors.title;
                    TextColors previewWeight = TextColors.primary;
                    // The strip is full width, clipped to 8-rounded corners and painted with the
                    // parsed palette color. It has 12 padding on all sides, so the preview follows
                    // the current hex string on every composition.
                    TextComposable.text(previewTitle,
                            PaddingModifiers.paddingAll(BackgroundModifier.background(
                                    ClipModifier.clip(SizeModifiers.fillWidth(modifier, 1.0F), RoundedShapes.of(8.0F)),
                                    ColorParser.parseColor((String) paletteState.getValue()), ShapeKey.instance), 12.0F),
                            previewColor, 0L, previewWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0,
                            262072);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 14.0F));
                    // The save action captures the view model, the settings cell, every text cell,
                    // the palette cell and extraState. All except extraState are compared, again
                    // with | so every slot comparison runs.
                    boolean saveChanged = composer.changed(viewModel) | composer.changedRef(settingsState)
                            | composer.changedRef(nameState) | composer.changedRef(titleState)
                            | composer.changedRef(subtitleState) | composer.changedRef(firstState)
                            | composer.changedRef(accentState) | composer.changedRef(paletteState);
                    Object onSave = composer.rememberedValue();
                    if (saveChanged || onSave == empty) {
                        onSave = new SaveBrandingAction(viewModel, settingsState, nameState, titleState, subtitleState,
                                firstState, accentState, paletteState, extraState);
                        composer.updateRememberedValue(onSave);
                    }
                    // Outlined full-width save card. The outer column closes right after it,
                    // ending the branding branch.
                    FeedbackCard.cardOutlined((ClickCallback) onSave, SizeModifiers.fillWidth(modifier, 1.0F), false,
                            RoundedShapes.of(8.0F), null, null, null, null, ReportLabels.saveContent, composer, 805306416,
                            500);
                    composer.endGroup(true);
                    return unit;
                }
            default:
                {
                    // Report options panel
                    ReportOptions options = (ReportOptions) firstValue;
                    List sections = (List) extraValue;
                    ValueCallback handlerCallback = (ValueCallback) handlerValue;
                    ValueCallback actionCallback = (ValueCallback) actionValue;
                    Composer composer = (Composer) composerArg;
                    // changedArg arrives boxed as an Integer. shouldExecute gets bit 0 and whether
                    // changed & 0x11 differs from 16. With changed = 16 the second argument is
                    // false and bit 0 is 0, which lets the composer skip. With changed = 0 or 17
                    // the second argument is true and the body runs. On a skip, skipToGroupEnd
                    // keeps the earlier output.
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        ModifierCompanion modifier = ModifierCompanion.instance;
                        // The outer column has 16 padding on every side, and its children are
                        // spaced 4 apart.
                        Modifier outerPadding = PaddingModifiers.paddingAll(modifier, 16.0F);
                        SpacedArrangement spacing = new SpacedArrangement(4.0F, true, new AlignmentLambda(4));
                        ColumnAlignment columnStart = AlignmentPresets.columnStart;
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(spacing, columnStart, composer, 6);
                        int hashCode = Long.hashCode(composer.compositionKey);
                        ComposerScope localMap = composer.currentScope();
                        Modifier columnModifier = LayoutModifierFactory.materialize(composer, outerPadding);
                        ComposerSlot nodeFactory = ComposerKeys.slot;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater policyKey = ComposerKeys.policy;
                        ComposerSetter.set(policyKey, composer, columnPolicy);
                        NodeUpdater localsKey = ComposerKeys.locals;
                        ComposerSetter.set(localsKey, composer, localMap);
                        Integer boxedHash = hashCode;
                        NodeUpdater hashKey = ComposerKeys.hash;
                        ComposerSetter.set(hashKey, composer, boxedHash);
                        NodeApplier hashSetter = ComposerKeys.hashSetter;
                        ComposerSetter.apply(composer, hashSetter);
                        NodeUpdater modifierKey = ComposerKeys.modifier;
                        ComposerSetter.set(modifierKey, composer, columnModifier);
                        // Header row, centered vertically. The title carries weight 1.0 and is
                        // followed by the menu column holding the options card and its dropdown.
                        RowMeasurePolicy headerPolicy = RowLayouts.measurePolicy(start, AlignmentPresets.center, composer,
                                48);
                        int headerHash = Long.hashCode(composer.compositionKey);
                        ComposerScope headerLocals = composer.currentScope();
                        Modifier headerModifier = LayoutModifierFactory.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(policyKey, composer, headerPolicy);
                        ComposerSetter.set(localsKey, composer, headerLocals);
                        ComposerUpdater.update(headerHash, composer, hashKey, composer, hashSetter);
                        ComposerSetter.set(modifierKey, composer, headerModifier);
                        String optionsTitle = StringResources.get(R.string.workspace_report_options, composer);
                        CompositionKey typographyKey = LocalTypography.key;
                        TextStyleHolder labelStyle = ((Typography) composer.consume(typographyKey)).labelStyle;
                        long primaryColor = ((ColorScheme) composer.consume(ColorSchemeKey.instance)).primaryColor;
                        TextColors headerWeight = TextColors.tertiary;
                        TextComposable.text(optionsTitle, new WeightModifier(1.0F, true), primaryColor, 0L, headerWeight,
                                0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131000);
                        ColumnMeasurePolicy menuPolicy = ColumnLayouts.measurePolicy(top, columnStart, composer, 0);
                        int menuHash = Long.hashCode(composer.compositionKey);
                        ComposerScope menuLocals = composer.currentScope();
                        Modifier menuModifier = LayoutModifierFactory.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(policyKey, composer, menuPolicy);
                        ComposerSetter.set(localsKey, composer, menuLocals);
                        ComposerUpdater.update(menuHash, composer, hashKey, composer, hashSetter);
                        ComposerSetter.set(modifierKey, composer, menuModifier);
                        // The open and close callbacks for the format menu compare no inputs. Each
                        // is built once, when its slot is empty, and reused for the life of that
                        // slot. Both are StateToggle instances over nameState with tags 11 and 14.
                        Object onOpenMenu = composer.rememberedValue();
                        MutableStateCell menuState = this.nameState;
                        if (onOpenMenu == empty) {
                            onOpenMenu = new StateToggle(menuState, 11);
                            composer.updateRememberedValue(onOpenMenu);
                        }
                        FeedbackCard.card((ClickCallback) onOpenMenu, null, false, null, null, null, OptionsMenuLabel.content,
                                composer, 805306374, 510);
                        // Casting to Boolean unboxes the value, so in this panel nameState must
                        // hold a non-null Boolean, or a NullPointerException follows.
                        boolean menuExpanded = (Boolean) menuState.getValue();
                        Object onCloseMenu = composer.rememberedValue();
                        if (onCloseMenu == empty) {
                            onCloseMenu = new StateToggle(menuState, 14);
                            composer.updateRememberedValue(onCloseMenu);
                        }
                        // The menu content is a FormatLayoutMenu given the section list, both
                        // value callbacks, the expanded cell, titleState and accentState. It is
                        // remembered under a fixed key.
                        DropdownMenus.dropdownMenu(menuExpanded, (ClickCallback) onCloseMenu, null, 0L, null, null, null, 0L,
                                0.0F, ComposableLambdas.rememberLambda(-923292908, new FormatLayoutMenu(sections,
                                        handlerCallback, menuState, actionCallback, this.titleState, this.accentState),
                                        composer),
                                composer, 48, 2044);
                        // Closes the menu column and then the header row.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        // The language heading uses the typography's title style and a string
                        // resource.
                        String languageTitle = StringResources.get(R.string.workspace_report_language, composer);
                        TextStyleHolder languageStyle = ((Typography) composer.consume(typographyKey)).titleStyle;
                        TextComposable.text(languageTitle, null, 0L, 0L, TextColors.secondary, 0L, null, 0L, 0, false, 0,
                                0, languageStyle, composer, 1572864, 0, 131006);
                        ColumnMeasurePolicy languagePolicy = ColumnLayouts.measurePolicy(top, columnStart, composer, 0);
                        int languageHash = Long.hashCode(composer.compositionKey);
                        ComposerScope languageLocals = composer.currentScope();
                        Modifier languageModifier = LayoutModifierFactory.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(policyKey, composer, languagePolicy);
                        ComposerSetter.set(localsKey, composer, languageLocals);
                        ComposerUpdater.update(languageHash, composer, hashKey, composer, hashSetter);
                        ComposerSetter.set(modifierKey, composer, languageModifier);
                        // Find the language option matching the selected code
                        Iterator iterator = ((Iterable) LanguageOptions.options).iterator();
                        Object candidate;
                        // The do-while stops at the first option whose code equals
                        // options.languageCode(). If the list runs out, including when it is
                        // empty, candidate is null and LanguageRow receives null. With duplicate
                        // codes the earlier entry wins. equals is called on each option's code, so
                        // an option whose code is null throws.
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!((LanguageOption) candidate).code.equals(options.languageCode()));
                        LanguageOption selectedLanguage = (LanguageOption) candidate;
                        // The language dropdown uses paletteState as its Boolean expanded flag.
                        // Its open (tag 15) and close (tag 16) callbacks are built once, like the
                        // format menu's.
                        Object onOpenLanguages = composer.rememberedValue();
                        MutableStateCell languageMenuState = this.paletteState;
                        if (onOpenLanguages == empty) {
                            onOpenLanguages = new StateToggle(languageMenuState, 15);
                            composer.updateRememberedValue(onOpenLanguages);
                        }
                        // The full-width filled card shows the selected language through a
                        // LanguageRow lambda with index 10.
                        FeedbackCard.cardFilled((ClickCallback) onOpenLanguages, SizeModifiers.fillWidth(modifier, 1.0F),
                                false, null, null, null, null,
                                ComposableLambdas.rememberLambda(-682115765, new LanguageRow(selectedLanguage, 10),
                                        composer),
                                composer, 805306422, 508);
                        boolean languagesExpanded = (Boolean) languageMenuState.getValue();
                        Object onCloseLanguages = composer.rememberedValue();
                        if (onCloseLanguages == empty) {
                            onCloseLanguages = new StateToggle(languageMenuState, 16);
                            composer.updateRememberedValue(onCloseLanguages);
                        }
                        // The dropdown is given a width range of 0 to 420. Its content lambda
                        // receives the options and the expanded cell.
                        DropdownMenus.dropdownMenu(languagesExpanded, (ClickCallback) onCloseLanguages,
                                SizeModifiers.widthRange(modifier, 0.0F, 420.0F, 1), 0L, null, null, null, 0L, 0.0F,
                                ComposableLambdas.rememberLambda(-422127432,
                                        new LanguageMenuContent(9, options, languageMenuState), composer),
                                composer, 432, 2040);
                        // Closes the language column. The 4-wide spacer that follows sits in the
                        // outer column.
                        composer.endGroup(true);
                        Spacers.spacer(composer, SizeModifiers.width(modifier, 4.0F));
                        String sectionsTitle = StringResources.get(R.string.workspace_report_sections, composer);
                        CompositionKey sectionsTypographyKey = LocalTypography.key;
                        TextStyleHolder sectionsStyle = ((Typography) composer.consume(sectionsTypographyKey)).titleStyle;
                        TextColors sectionWeight = TextColors.secondary;
                        TextComposable.text(sectionsTitle, null, 0L, 0L, sectionWeight, 0L, null, 0L, 0, false, 0, 0,
                                sectionsStyle, composer, 1572864, 0, 131006);
                        // Each section checkbox reads a flag from options and remembers an
                        // OptionToggle with its own tag. The tags are 4, 5 and 6 here, and 0 to 3
                        // for sign-off and the filters. The toggle is rebuilt when the options
                        // reference reports a change, and the flag and toggle go to CheckItem.
                        boolean summary = (Boolean) options.summaryState.getValue();
                        boolean summaryChanged = composer.changedRef(options);
                        Object onSummaryToggle = composer.rememberedValue();
                        if (summaryChanged || onSummaryToggle == empty) {
                            onSummaryToggle = new OptionToggle(options, 4);
                            composer.updateRememberedValue(onSummaryToggle);
                        }
                        CheckItem.show(R.string.rpt_summary, summary, false, (ValueCallback) onSummaryToggle, composer, 0,
                                4);
                        // The findings row gets the evidence flag as its third argument and the
                        // evidence row gets the findings flag. Summary, sign-off and the filter
                        // rows pass false. Each flag is read right before its row, not cached
                        // across rows.
                        boolean findings = options.includeFindings();
                        boolean evidenceForFindings = options.includeEvidence();
                        boolean findingsChanged = composer.changedRef(options);
                        Object onFindingsToggle = composer.rememberedValue();
                        if (findingsChanged || onFindingsToggle == empty) {
                            onFindingsToggle = new OptionToggle(options, 5);
                            composer.updateRememberedValue(onFindingsToggle);
                        }
                        CheckItem.show(R.string.rpt_findings, findings, evidenceForFindings,
                                (ValueCallback) onFindingsToggle, composer, 0, 0);
                        boolean evidence = options.includeEvidence();
                        boolean findingsForEvidence = options.includeFindings();
                        boolean evidenceChanged = composer.changedRef(options);
                        Object onEvidenceToggle = composer.rememberedValue();
                        if (evidenceChanged || onEvidenceToggle == empty) {
                            onEvidenceToggle = new OptionToggle(options, 6);
                            composer.updateRememberedValue(onEvidenceToggle);
                        }
                        CheckItem.show(R.string.rpt_evidence, evidence, findingsForEvidence,
                                (ValueCallback) onEvidenceToggle, composer, 0, 0);
                        // The hint appears whenever findings and evidence are not both on. For
                        // example, findings on with evidence off shows it, and both on shows
                        // nothing. The both-on branch still opens and closes its own empty replace
                        // group.
                        if (options.includeFindings() && options.includeEvidence()) {
                            composer.startReplaceGroup(-1087136465);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1087320450);
                            String hintText = StringResources.get(R.string.workspace_report_sections_hint, composer);
                            TextStyleHolder hintStyle = ((Typography) composer.consume(sectionsTypographyKey)).captionStyle;
                            TextComposable.text(hintText, null,
                                    ((ColorScheme) composer.consume(ColorSchemeKey.instance)).secondaryText, 0L, null, 0L,
                                    null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                            composer.endGroup(false);
                        }
                        // An empty replace group sits between the hint and the sign-off row on
                        // every composition.
                        composer.startReplaceGroup(-1087027345);
                        composer.endGroup(false);
                        boolean signoff = (Boolean) options.signoffState.getValue();
                        boolean signoffChanged = composer.changedRef(options);
                        Object onSignoffToggle = composer.rememberedValue();
                        if (signoffChanged || onSignoffToggle == empty) {
                            onSignoffToggle = new OptionToggle(options, 0);
                            composer.updateRememberedValue(onSignoffToggle);
                        }
                        CheckItem.show(R.string.rpt_signoff, signoff, false, (ValueCallback) onSignoffToggle, composer, 0,
                                4);
                        // The filters heading reuses the section heading's color choice and title
                        // style.
                        TextComposable.text(StringResources.get(R.string.workspace_report_filters, composer), null, 0L, 0L,
                                sectionWeight, 0L, null, 0L, 0, false, 0, 0,
                                ((Typography) composer.consume(sectionsTypographyKey)).titleStyle, composer, 1572864, 0,
                                131006);
                        boolean openOnly = options.openOnly();
                        boolean openOnlyChanged = composer.changedRef(options);
                        Object onOpenOnlyToggle = composer.rememberedValue();
                        if (openOnlyChanged || onOpenOnlyToggle == empty) {
                            onOpenOnlyToggle = new OptionToggle(options, 1);
                            composer.updateRememberedValue(onOpenOnlyToggle);
                        }
                        CheckItem.show(R.string.workspace_report_open_only, openOnly, false,
                                (ValueCallback) onOpenOnlyToggle, composer, 0, 4);
                        boolean severeOnly = options.severeOnly();
                        boolean severeOnlyChanged = composer.changedRef(options);
                        Object onSevereOnlyToggle = composer.rememberedValue();
                        if (severeOnlyChanged || onSevereOnlyToggle == empty) {
                            onSevereOnlyToggle = new OptionToggle(options, 2);
                            composer.updateRememberedValue(onSevereOnlyToggle);
                        }
                        CheckItem.show(R.string.workspace_report_severe_only, severeOnly, false,
                                (ValueCallback) onSevereOnlyToggle, composer, 0, 4);
                        boolean dateRange = options.dateRange();
                        boolean dateRangeChanged = composer.changedRef(options);
                        Object onDateRangeToggle = composer.rememberedValue();
                        if (dateRangeChanged || onDateRangeToggle == empty) {
                            onDateRangeToggle = new OptionToggle(options, 3);
                            composer.updateRememberedValue(onDateRangeToggle);
                        }
                        CheckItem.show(R.string.workspace_report_date_range, dateRange, false,
                                (ValueCallback) onDateRangeToggle, composer, 0, 4);
                        // The date buttons appear only while dateRange() is true. They sit in a
                        // replace group keyed apart from the empty group in the else branch, so
                        // turning the filter on or off swaps the content.
                        if (options.dateRange()) {
                            composer.startReplaceGroup(-1086376748);
                            // Row with 8 spacing. This node looks up the composer keys directly
                            // instead of reusing the locals above, but follows the same
                            // create-or-reuse order.
                            RowMeasurePolicy datesPolicy = RowLayouts.measurePolicy(
                                    new SpacedArrangement(8.0F, true, new AlignmentLambda(4)), AlignmentPresets.start,
                                    composer, 6);
                            int datesHash = Long.hashCode(composer.compositionKey);
                            ComposerScope datesLocals = composer.currentScope();
                            Modifier datesModifier = LayoutModifierFactory.materialize(composer, modifier);
                            ComposerSlot datesNodeFactory = ComposerKeys.slot;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(datesNodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposerSetter.set(ComposerKeys.policy, composer, datesPolicy);
                            ComposerSetter.set(ComposerKeys.locals, composer, datesLocals);
                            Integer boxedDatesHash = datesHash;
                            ComposerSetter.set(ComposerKeys.hash, composer, boxedDatesHash);
                            ComposerSetter.apply(composer, ComposerKeys.hashSetter);
                            ComposerSetter.set(ComposerKeys.modifier, composer, datesModifier);
                            // Both date callbacks compare no inputs and are built once per slot.
                            // The first wraps logoState with tag 12 and the second wraps
                            // subtitleState with tag 13.
                            Object onPickFrom = composer.rememberedValue();
                            if (onPickFrom == empty) {
                                onPickFrom = new StateToggle(this.logoState, 12);
                                composer.updateRememberedValue(onPickFrom);
                            }
                            ClickCallback pickFromCallback = (ClickCallback) onPickFrom;
                            // Inlined weight argument check
                            if (!(1.0F > 0.0)) {
                                PreconditionError.fail("invalid weight; must be greater than zero");
                            }
                            // The clamp leaves the weight at 1.0, since 1.0 is below
                            // Float.MAX_VALUE. The label is a DateButtonLabel over options with
                            // index 0; the second button uses index 1.
                            FeedbackCard.cardFilled(pickFromCallback,
                                    new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), false, null,
                                    null, null, null,
                                    ComposableLambdas.rememberLambda(1408069162, new DateButtonLabel(options, 0), composer),
                                    composer, 805306374, 508);
                            Object onPickTo = composer.rememberedValue();
                            if (onPickTo == empty) {
                                onPickTo = new StateToggle(this.subtitleState, 13);
                                composer.updateRememberedValue(onPickTo);
                            }
                            ClickCallback pickToCallback = (ClickCallback) onPickTo;
                            if (!(1.0F > 0.0)) {
                                PreconditionError.fail("invalid weight; must be greater than zero");
                            }
                            FeedbackCard.cardFilled(pickToCallback,
                                    new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), false, null,
                                    null, null, null,
                                    ComposableLambdas.rememberLambda(950371283, new DateButtonLabel(options, 1), composer),
                                    composer, 805306374, 508);
                            // Closes the dates row, then its replace group.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1085797265);
                            composer.endGroup(false);
                        }
                        // Closes the outer column before returning Unit on the executed path.
                        composer.endGroup(true);
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
        }
    }

    /**
     * Builds the report options panel. Here the state cells carry flags for menus and buttons:
     * nameState for the format menu, paletteState for the language dropdown, and logoState and
     * subtitleState for the two date buttons. titleState and accentState only reach the format
     * menu content.
     */
    public ReportSettingsScreen(ReportOptions first, MutableStateCell nameState, List extra, ValueCallback handler,
            ValueCallback action, MutableStateCell titleState, MutableStateCell accentState,
            MutableStateCell paletteState, MutableStateCell logoState, MutableStateCell subtitleState) {
        this.kind = 1;
        this.first = first;
        this.nameState = nameState;
        this.extra = extra;
        this.handler = handler;
        this.action = action;
        this.titleState = titleState;
        this.accentState = accentState;
        this.paletteState = paletteState;
        this.logoState = logoState;
        this.subtitleState = subtitleState;
    }
}
