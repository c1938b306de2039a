/*
 * Renders the feedback screen as composable content, with the behaviour chosen by caseIndex. Case
 * 0 fills the screen with a surface in the color scheme's surface color and hosts a copy of itself
 * with case index 1 as the surface's content. Any other index lays out a header with a title and
 * back button, a divider, and a scrolling form. The form holds type chips, a body text field, an
 * include-device switch and a send button. The four state cells keep the form's values across
 * recompositions and are shared by the chips, the field, the switch and the send action, and the
 * send button is enabled only while the body is not blank.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

import com.selnora.vdrscope.client.R;

public final class FeedbackScreenContent implements ComposableContent {

    /**
     * A value of 0 selects the surface wrapper; any other value selects the form layout.
     */
    public final int caseIndex;
    /**
     * Click handler wired to the back button in the header.
     */
    public final ClickCallback feedbackHandler;
    public final Context context;
    /**
     * Both messages are passed into the send action and compared on each pass to decide whether
     * that action is rebuilt.
     */
    public final String sentMessage;
    public final String copiedMessage;
    /**
     * State cells owned by the caller; the same instances are passed down, so both cases and every
     * control work on one shared form state.
     */
    public final MutableStateCell typeState;
    public final MutableStateCell bodyState;
    public final MutableStateCell includeDeviceState;
    public final MutableStateCell sendState;

    public FeedbackScreenContent(ClickCallback feedbackHandler, Context context, String sentMessage, String copiedMessage, MutableStateCell typeState, MutableStateCell bodyState, MutableStateCell includeDeviceState, MutableStateCell sendState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.feedbackHandler = feedbackHandler;
        this.context = context;
        this.sentMessage = sentMessage;
        this.copiedMessage = copiedMessage;
        this.typeState = typeState;
        this.bodyState = bodyState;
        this.includeDeviceState = includeDeviceState;
        this.sendState = sendState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // When the composer decides this group does not need to run again,
                    // skipToGroupEnd keeps the output from the previous pass and nothing new is
                    // emitted.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The surface content is a new instance with the same fields and case
                        // index 1, so this wrapper always leads into the form branch.
                        MaterialSurface.surface(SizeModifiers.FILL_MAX_SIZE, null, ((ColorScheme) composer.consume(ColorSchemeKey.KEY)).surface, 0L, 0.0f, 0.0f, null,
                                ComposableLambdas.create(805976301, new FeedbackScreenContent(this.feedbackHandler, this.context, this.sentMessage, this.copiedMessage, this.typeState, this.bodyState, this.includeDeviceState, this.sendState, 1), composer), composer, 12582918, 122);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // System-bar insets and then IME insets keep the column clear of the
                        // system bars and the on-screen keyboard.
                        Modifier rootModifier = InsetModifiers.withInsets(InsetModifiers.withInsets(SizeModifiers.FILL_MAX_SIZE, InsetModifiers.SYSTEM_BARS), InsetModifiers.IME);
                        HorizontalAlignment startAlignment = Alignments.START;
                        VerticalArrangement topArrangement = Arrangements.TOP;
                        ColumnMeasurePolicy rootPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                        // Every layout node below follows one sequence: take the compound key
                        // hash, the current composition locals and the materialized modifier, then
                        // start a reusable node. The node is created on first insertion and reused
                        // afterwards, and then gets its measure policy, locals, hash and modifier.
                        // It stays open until its matching composer.end(true).
                        int rootHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rootLocals = composer.currentCompositionLocalMap();
                        Modifier rootMaterialized = LayoutModifierFactory.materialize(composer, rootModifier);
                        LayoutNodeSpec.INSTANCE.getClass();
                        ComposerSlot nodeFactory = ComposerKeys.NODE;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerFieldKey setMeasure = ComposerKeys.MEASURE;
                        ComposerSetter.set(setMeasure, composer, rootPolicy);
                        ComposerFieldKey setLocals = ComposerKeys.SCOPE;
                        ComposerSetter.set(setLocals, composer, rootLocals);
                        Integer rootHashValue = rootHash;
                        ComposerFieldKey setHash = ComposerKeys.HASH;
                        ComposerSetter.set(setHash, composer, rootHashValue);
                        ComposerModifier applyHash = ComposerKeys.MODIFIER;
                        ComposerSetter.apply(composer, applyHash);
                        ComposerFieldKey setModifier = ComposerKeys.MODIFIER_KEY;
                        ComposerSetter.set(setModifier, composer, rootMaterialized);
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        // The header row spans the full width with symmetric padding and centers
                        // its children vertically.
                        Modifier headerModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0f), 8.0f, 4.0f);
                        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                        HorizontalArrangement startArrangement = Arrangements.START;
                        RowMeasurePolicy headerPolicy = RowLayouts.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                        int headerHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
                        Modifier headerMaterialized = LayoutModifierFactory.materialize(composer, headerModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(setMeasure, composer, headerPolicy);
                        ComposerSetter.set(setLocals, composer, headerLocals);
                        ComposeNodeHelpers.updateCompositeHash(headerHash, composer, setHash, composer, applyHash);
                        ComposerSetter.set(setModifier, composer, headerMaterialized);
                        String title = StringResources.get(R.string.feedback_title, composer);
                        CompositionLocalKey typographyKey = TypographyKey.KEY;
                        TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).titleLarge;
                        TextWeight semiBold = TextWeight.SEMI_BOLD;
                        // The weight is the constant 1, which passes the positive check and is
                        // below Float.MAX_VALUE, so the title gets weight 1 and takes the row
                        // width the back button leaves.
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        TextComposables.text(title, PaddingModifiers.paddingEdges(new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 12.0f, 0.0f,
                                0.0f, 0.0f, 14), 0L, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131004);
                        ButtonComposables.iconButton(this.feedbackHandler, null, false, null, null, null, FeedbackLambdas.BACK_ICON, composer, 805306368, 510);
                        // Closing the header row here makes the divider a direct child of the root
                        // column.
                        composer.end(true);
                        Dividers.horizontalDivider(null, 0.0f, 0L, composer, 0, 7);
                        // The form takes the remaining height through weight 1, scrolls vertically
                        // with a remembered scroll state, and spaces its children 14 apart inside
                        // padding of 20.
                        Modifier formModifier = PaddingModifiers.paddingAll(ScrollModifiers.verticalScroll(new WeightModifier(1.0f, true), ScrollModifiers.rememberScrollState(composer), true), 20.0f);
                        ColumnMeasurePolicy formPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(14.0f, true, new AlignmentFunction(4)), startAlignment, composer, 6);
                        int formHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap formLocals = composer.currentCompositionLocalMap();
                        Modifier formMaterialized = LayoutModifierFactory.materialize(composer, formModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(setMeasure, composer, formPolicy);
                        ComposerSetter.set(setLocals, composer, formLocals);
                        ComposeNodeHelpers.updateCompositeHash(formHash, composer, setHash, composer, applyHash);
                        ComposerSetter.set(setModifier, composer, formMaterialized);
                        String subtitle = StringResources.get(R.string.feedback_subtitle, composer);
                        TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).bodyMedium;
                        CompositionLocalKey colorSchemeKey = ColorSchemeKey.KEY;
                        TextComposables.text(subtitle, null, ((ColorScheme) composer.consume(colorSchemeKey)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        String typeLabel = StringResources.get(R.string.feedback_type, composer);
                        TextStyle labelStyle = ((Typography) composer.consume(typographyKey)).labelLarge;
                        TextComposables.text(typeLabel, null, 0L, 0L, TextWeight.MEDIUM, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131006);
                        MutableStateCell typeState = this.typeState;
                        // Type selection is handed to the chip content, which receives typeState.
                        FlowLayouts.flowRow(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, ComposableLambdas.create(-1192301138, new FeedbackTypeChips(typeState, 1), composer), composer, 390);
                        MutableStateCell bodyState = this.bodyState;
                        String enteredBody = (String) bodyState.getValue();
                        Modifier bodyModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                        RoundedShape bodyShape = Shapes.rounded(8.0f);
                        // Remembered values come back in the order they were stored, so these
                        // remember blocks must keep their order. On the first pass the slot holds
                        // the EMPTY sentinel, and the callback is created once and stored; later
                        // passes reuse that same instance.
                        Object bodyCallback = composer.rememberedValue();
                        EmptyMarker empty = RememberSentinel.EMPTY;
                        if (bodyCallback == empty) {
                            bodyCallback = new StateSetter(bodyState, 27);
                            composer.updateRememberedValue(bodyCallback);
                        }
                        // The field shows the current bodyState value, and its change callback is
                        // built around bodyState.
                        TextFieldComposables.outlinedTextField(enteredBody, (ValueCallback) bodyCallback, bodyModifier, false, null, FeedbackLambdas.BODY_LABEL, null, null, null, null, FeedbackLambdas.BODY_HINT, null, null, null,
                                false, 0, 6, bodyShape, null, composer, 1573296, 805306752, 5763000);
                        RowMeasurePolicy deviceRowPolicy = RowLayouts.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                        int deviceRowHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap deviceRowLocals = composer.currentCompositionLocalMap();
                        Modifier deviceRowMaterialized = LayoutModifierFactory.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(setMeasure, composer, deviceRowPolicy);
                        ComposerSetter.set(setLocals, composer, deviceRowLocals);
                        ComposeNodeHelpers.updateCompositeHash(deviceRowHash, composer, setHash, composer, applyHash);
                        ComposerSetter.set(setModifier, composer, deviceRowMaterialized);
                        // This is the same constant-weight check as for the header title; here the
                        // text column takes the row width beside the switch.
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        WeightModifier deviceTextWeight = new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                        ColumnMeasurePolicy deviceTextPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
                        int deviceTextHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap deviceTextLocals = composer.currentCompositionLocalMap();
                        Modifier deviceTextMaterialized = LayoutModifierFactory.materialize(composer, deviceTextWeight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(setMeasure, composer, deviceTextPolicy);
                        ComposerSetter.set(setLocals, composer, deviceTextLocals);
                        ComposeNodeHelpers.updateCompositeHash(deviceTextHash, composer, setHash, composer, applyHash);
                        ComposerSetter.set(setModifier, composer, deviceTextMaterialized);
                        TextComposables.text(StringResources.get(R.string.feedback_include_device, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ((Typography) composer.consume(typographyKey)).bodyMedium, composer, 0, 0, 131070);
                        String deviceNote = StringResources.get(R.string.feedback_device_note, composer);
                        TextStyle smallStyle = ((Typography) composer.consume(typographyKey)).bodySmall;
                        TextComposables.text(deviceNote, null, ((ColorScheme) composer.consume(colorSchemeKey)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 131066);
                        // Closing the text column here places the switch after it, at the end of
                        // the device row.
                        composer.end(true);
                        MutableStateCell includeDeviceState = this.includeDeviceState;
                        boolean includeDevice = (Boolean) includeDeviceState.getValue();
                        Object includeDeviceCallback = composer.rememberedValue();
                        if (includeDeviceCallback == empty) {
                            includeDeviceCallback = new StateSetter(includeDeviceState, 28);
                            composer.updateRememberedValue(includeDeviceCallback);
                        }
                        SwitchComposables.switchToggle(includeDevice, (ValueCallback) includeDeviceCallback, null, false, null, composer, 48, 124);
                        // Closes the device row, so the send button becomes the next child of the
                        // form column.
                        composer.end(true);
                        // Read from bodyState on every pass, so editing the body recomposes and
                        // updates the button: a body of only spaces disables it, and "ok" enables
                        // it.
                        boolean canSend = !StringChecks.isBlank((String) bodyState.getValue());
                        Modifier sendModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 52.0f);
                        RoundedShape sendShape = Shapes.rounded(10.0f);
                        PaddingSpec defaultPadding = ButtonDefaultsHolder.DEFAULT_PADDING;
                        ButtonColorSet sendColors = ButtonDefaultsHolder.buttonColors(Palette.ACCENT, Palette.ON_ACCENT, composer, 12);
                        Context context = this.context;
                        boolean contextChanged = composer.changedInstance(context);
                        String sentMessage = this.sentMessage;
                        // The non-short-circuit | makes each changed call run on every pass, so
                        // the composer records all three inputs even when an earlier one has
                        // already changed.
                        boolean sentMessageChanged = contextChanged | composer.changed(sentMessage);
                        String copiedMessage = this.copiedMessage;
                        boolean inputsChanged = sentMessageChanged | composer.changed(copiedMessage);
                        Object sendCallback = composer.rememberedValue();
                        // The send action is rebuilt when the context or either message changes.
                        // Otherwise the remembered action is kept.
                        if (inputsChanged || sendCallback == empty) {
                            ReportTask sendFeedbackAction = new ReportTask(context, sentMessage, copiedMessage, typeState, bodyState, includeDeviceState, this.sendState);
                            composer.updateRememberedValue(sendFeedbackAction);
                            sendCallback = sendFeedbackAction;
                        }
                        ButtonComposables.button((ClickCallback) sendCallback, sendModifier, canSend, sendShape, sendColors, null, null, null, FeedbackLambdas.SEND_LABEL, composer, 805306416, 480);
                        composer.startReplaceGroup(151748649);
                        composer.end(false);
                        // These two calls close the form column and then the root column, the two
                        // nodes still open at this point.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
