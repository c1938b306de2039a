/*
 * Composable for an image editor screen whose two layouts are chosen by the variant field. Variant
 * 0 draws a full-size background surface and hosts a copy of this panel with variant 1. Any other
 * variant lays out the panel: a column with a header row, a weighted drawing area and a bottom
 * toolbar surface. All editor state lives in the shared cells, holders, stores and channels passed
 * in, so the save action, gesture handler, preview renderer, enhance sliders and toolbar read and
 * write the same objects. Each of those objects is remembered in the composer and rebuilt only
 * when its listed keys change.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.selnora.vdrscope.client.R;

import java.util.Arrays;
import java.util.List;

public final class EditorPanel implements ComposableContent {
    /**
     * Selects the render branch: 0 builds the outer surface, and every other value builds the
     * panel itself.
     */
    public final int variant;
    /**
     * Key for the save action, the gesture handler and the preview renderer. Passing a different
     * cell here rebuilds all three on the next render; the toolbar also receives it.
     */
    public final MutableStateCell workingBitmap;
    /**
     * A change in value rebuilds the save action, the gesture handler and the preview renderer.
     */
    public final float density;
    /**
     * Only the gesture handler keys on this value, so a new scale leaves the save action and the
     * renderer as they were.
     */
    public final float measureScale;
    public final ChipHandler onBackClick;
    /**
     * Checked with changedInstance by both the save action and the renderer, so handing in a
     * different list rebuilds both.
     */
    public final List stampLines;
    /**
     * Key for the save action only; the renderer and gesture handler never receive it.
     */
    public final MutableStateCell originalBitmap;
    public final String source;
    public final EditorScope scope;
    /**
     * Key for the save action, which is the only consumer shown.
     */
    public final ValueCallback onExport;
    /**
     * Combined with processing to decide whether the save button is clickable.
     */
    public final boolean enabled;
    /**
     * Shared by the save action, gesture handler, renderer and toolbar, but none of them keys on
     * it. Replacing the channel object alone does not rebuild them.
     */
    public final EventChannel annotations;
    /**
     * Written by the drawing area's size-change callback, then read through the same cell by the
     * save action, gesture handler and renderer.
     */
    public final MutableStateCell canvasSize;
    /**
     * While this cell holds true the save button is disabled, whatever enabled says.
     */
    public final MutableStateCell processing;
    public final MutableStateCell selectedId;
    /**
     * Cell of an EnhanceState. The enhance sliders write straighten, brightness, contrast and crop
     * edges into it, and the overlay labels read them back on each render.
     */
    public final MutableStateCell adjustments;
    public final ItemStore unitsPerPixel;
    public final MutableStateCell measureUnit;
    public final MutableStateCell watermarkOn;
    public final MutableStateCell watermarkText;
    public final MutableStateCell watermarkPosition;
    public final MutableStateCell stampOn;
    public final ValueHolder stampCorner;
    public final MutableStateCell adjustmentsBackup;
    public final MutableStateCell panOffset;
    public final ItemStore zoom;
    public final MutableStateCell drawingAnnotation;
    public final MutableStateCell transformMode;
    public final MutableStateCell activeCorner;
    public final MutableStateCell transformCorners;
    public final MutableStateCell selectedTool;
    public final MutableStateCell pendingAnnotation;
    public final ValueHolder strokeColor;
    public final ValueHolder strokeWidth;
    /**
     * Undo and redo channels go to the gesture handler and the toolbar, so both sides push to and
     * pop from the same history.
     */
    public final EventChannel undoStack;
    public final EventChannel redoStack;
    public final MutableStateCell fillEnabled;
    public final MutableStateCell textInput;
    public final MutableStateCell textPosition;
    public final MutableStateCell calloutText;
    public final MutableStateCell editingCalloutId;
    public final MutableStateCell calibrating;
    public final MutableStateCell calibrationInput;
    public final MutableStateCell calibrationLength;
    /**
     * Original width and height are keys for the renderer alone; changing them rebuilds only the
     * renderer.
     */
    public final float originalWidth;
    public final float originalHeight;
    /**
     * Handed to the toolbar cast to Annotation, so at run time it must be an Annotation or null,
     * or rendering the panel throws ClassCastException.
     */
    public final MeasureContext selectedAnnotation;
    public final MutableStateCell previewBitmap;
    /**
     * When true, the enhance overlay is drawn at the bottom of the drawing area. Its close
     * button's handler is built over this same cell.
     */
    public final MutableStateCell enhancePanelVisible;
    public final MutableStateCell transformBackup;
    /**
     * Used only by the toolbar content.
     */
    public final SharedPreferences preferences;
    public final MutableStateCell editingTextId;
    public final MutableStateCell colorPickerVisible;
    public final boolean advancedToolsEnabled;
    public final MutableStateCell autoRedactScanning;
    public final MutableStateCell autoRedactMessage;

    /**
     * Stores each argument as given. Variant comes last here although it is stored first; variant
     * 0's nested copy passes 1 in that position.
     */
    public EditorPanel(MutableStateCell workingBitmap, float density, float measureScale, ChipHandler onBackClick,
            List stampLines, MutableStateCell originalBitmap, String source, EditorScope scope, ValueCallback onExport,
            boolean enabled, EventChannel annotations, MutableStateCell canvasSize, MutableStateCell processing,
            MutableStateCell selectedId, MutableStateCell adjustments, ItemStore unitsPerPixel,
            MutableStateCell measureUnit, MutableStateCell watermarkOn, MutableStateCell watermarkText,
            MutableStateCell watermarkPosition, MutableStateCell stampOn, ValueHolder stampCorner, MutableStateCell adjustmentsBackup,
            MutableStateCell panOffset, ItemStore zoom, MutableStateCell drawingAnnotation, MutableStateCell transformMode,
            MutableStateCell activeCorner, MutableStateCell transformCorners, MutableStateCell selectedTool,
            MutableStateCell pendingAnnotation, ValueHolder strokeColor, ValueHolder strokeWidth, EventChannel undoStack,
            EventChannel redoStack, MutableStateCell fillEnabled, MutableStateCell textInput,
            MutableStateCell textPosition, MutableStateCell calloutText, MutableStateCell editingCalloutId,
            MutableStateCell calibrating, MutableStateCell calibrationInput, MutableStateCell calibrationLength, float originalWidth,
            float originalHeight, MeasureContext selectedAnnotation, MutableStateCell previewBitmap,
            MutableStateCell enhancePanelVisible, MutableStateCell transformBackup, SharedPreferences preferences,
            MutableStateCell editingTextId, MutableStateCell colorPickerVisible, boolean advancedToolsEnabled,
            MutableStateCell autoRedactScanning, MutableStateCell autoRedactMessage, int variant) {
        this.variant = variant;
        this.workingBitmap = workingBitmap;
        this.density = density;
        this.measureScale = measureScale;
        this.onBackClick = onBackClick;
        this.stampLines = stampLines;
        this.originalBitmap = originalBitmap;
        this.source = source;
        this.scope = scope;
        this.onExport = onExport;
        this.enabled = enabled;
        this.annotations = annotations;
        this.canvasSize = canvasSize;
        this.processing = processing;
        this.selectedId = selectedId;
        this.adjustments = adjustments;
        this.unitsPerPixel = unitsPerPixel;
        this.measureUnit = measureUnit;
        this.watermarkOn = watermarkOn;
        this.watermarkText = watermarkText;
        this.watermarkPosition = watermarkPosition;
        this.stampOn = stampOn;
        this.stampCorner = stampCorner;
        this.adjustmentsBackup = adjustmentsBackup;
        this.panOffset = panOffset;
        this.zoom = zoom;
        this.drawingAnnotation = drawingAnnotation;
        this.transformMode = transformMode;
        this.activeCorner = activeCorner;
        this.transformCorners = transformCorners;
        this.selectedTool = selectedTool;
        this.pendingAnnotation = pendingAnnotation;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.undoStack = undoStack;
        this.redoStack = redoStack;
        this.fillEnabled = fillEnabled;
        this.textInput = textInput;
        this.textPosition = textPosition;
        this.calloutText = calloutText;
        this.editingCalloutId = editingCalloutId;
        this.calibrating = calibrating;
        this.calibrationInput = calibrationInput;
        this.calibrationLength = calibrationLength;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.selectedAnnotation = selectedAnnotation;
        this.previewBitmap = previewBitmap;
        this.enhancePanelVisible = enhancePanelVisible;
        this.transformBackup = transformBackup;
        this.preferences = preferences;
        this.editingTextId = editingTextId;
        this.colorPickerVisible = colorPickerVisible;
        this.advancedToolsEnabled = advancedToolsEnabled;
        this.autoRedactScanning = autoRedactScanning;
        this.autoRedactMessage = autoRedactMessage;
    }

    /**
     * Renders one of two layouts and always returns the unit value. In both layouts the composer
     * decides from the change flags whether to run the group or skip it.
     */
    @Override
    public final Object render(Object obj, Object obj2) {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        // Any variant other than 0 reaches the default branch, so 1, 2 or -1 all render the same
        // panel.
        switch (i) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // The group runs unless the low two bits of the flags equal 2; for example, flags
                // 6 skip because 6 & 3 = 2.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Wraps the panel content (variant 1) in a full-size surface
                    MaterialSurface.draw(ModifierCompanion.FILL_MAX_SIZE, null, EditorColors.BACKGROUND, 0L, 0.0f, 0.0f,
                            null,
                            ComposableLambdas.remember(1271621373,
                                    new EditorPanel(workingBitmap, density, measureScale, onBackClick, stampLines,
                                            originalBitmap, source, scope, onExport, enabled, annotations, canvasSize,
                                            processing, selectedId, adjustments, unitsPerPixel, measureUnit, watermarkOn,
                                            watermarkText, watermarkPosition, stampOn, stampCorner, adjustmentsBackup, panOffset,
                                            zoom, drawingAnnotation, transformMode, activeCorner, transformCorners, selectedTool,
                                            pendingAnnotation, strokeColor, strokeWidth, undoStack, redoStack, fillEnabled,
                                            textInput, textPosition, calloutText, editingCalloutId, calibrating, calibrationInput,
                                            calibrationLength, originalWidth, originalHeight, selectedAnnotation, previewBitmap,
                                            enhancePanelVisible, transformBackup, preferences, editingTextId,
                                            colorPickerVisible, advancedToolsEnabled, autoRedactScanning, autoRedactMessage, 1),
                                    composer),
                            composer, 12583302, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Outer column, top arrangement and start alignment. Its children are the
                    // header row, the weighted drawing area and the toolbar surface, in that
                    // order.
                    ColumnPolicy a = RememberFunctions.columnPolicy(BoxAlignments.TOP, AlignmentPresets.START, composer2, 0);
                    // Long.hashCode folds the 64-bit key as (int)(v ^ (v >>> 32)); for example, a
                    // key of 0x100000002 becomes 3.
                    int rememberedValue = Long.hashCode(composer2.compoundKeyHash);
                    ComposerScope l = composer2.currentLocalMap();
                    ModifierChain modifier = LayoutModifierFactory.materialize(composer2, ColorCompanion.EMPTY);
                    UiNodeFactory.COMPANION.getClass();
                    ComposerSlot composerSlot = ComposerKeys.CONSTRUCTOR;
                    // Every layout node here follows the same sequence. It starts a reusable node,
                    // creates it while the composer is inserting or reuses the existing one
                    // otherwise, then sets measure policy, local map, composite key and modifier.
                    // A matching end(true) later closes it, and the order of these calls must be
                    // kept.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composerSlot);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetter.set(ComposerKeys.SET_MEASURE_POLICY, composer2, a);
                    ComposerSetter.set(ComposerKeys.SET_LOCAL_MAP, composer2, l);
                    Integer valueOf = rememberedValue;
                    ComposerFieldKey composerFieldKey = ComposerKeys.SET_KEY_HASH;
                    ComposerSetter.set(composerFieldKey, composer2, valueOf);
                    ComposerSetter.apply(composer2, ComposerKeys.SET_COMPOSITE_KEY);
                    ComposerSetter.set(ComposerKeys.SET_MODIFIER, composer2, modifier);

                    // Header row: back button and titles
                    ModifierChain g = PaddingModifiers.padding(ModifierCompanion.fillMaxWidth(ColorCompanion.EMPTY, 1.0f), 8.0f);
                    // The row holds three children: back button, title column and save button. The
                    // space-between arrangement puts the first at the start, the last at the end
                    // and the title column between them.
                    RowPolicy a2 = BoxLayouts.rowPolicy(BoxAlignments.SPACE_BETWEEN, AlignmentPresets.CENTER_VERTICALLY,
                            composer2, 54);
                    int rememberedValue2 = Long.hashCode(composer2.compoundKeyHash);
                    ComposerScope l2 = composer2.currentLocalMap();
                    ModifierChain modifier2 = LayoutModifierFactory.materialize(composer2, g);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composerSlot);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetter.set(ComposerKeys.SET_MEASURE_POLICY, composer2, a2);
                    ComposerSetter.set(ComposerKeys.SET_LOCAL_MAP, composer2, l2);
                    ComposeHelpers.setCompositeKey(rememberedValue2, composer2, composerFieldKey, composer2,
                            ComposerKeys.SET_COMPOSITE_KEY);
                    ComposerSetter.set(ComposerKeys.SET_MODIFIER, composer2, modifier2);
                    ButtonBar.iconButton(this.onBackClick, null, false, null, null, ClickLambdas.ICON_BACK, composer2,
                            1572864, 62);
                    // The title column aligns its two lines of text to its end edge.
                    ColumnPolicy a3 = RememberFunctions.columnPolicy(BoxAlignments.TOP, AlignmentPresets.END, composer2, 48);
                    int rememberedValue3 = Long.hashCode(composer2.compoundKeyHash);
                    ComposerScope l3 = composer2.currentLocalMap();
                    ModifierChain modifier3 = LayoutModifierFactory.materialize(composer2, ColorCompanion.EMPTY);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composerSlot);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetter.set(ComposerKeys.SET_MEASURE_POLICY, composer2, a3);
                    ComposerSetter.set(ComposerKeys.SET_LOCAL_MAP, composer2, l3);
                    ComposeHelpers.setCompositeKey(rememberedValue3, composer2, composerFieldKey, composer2,
                            ComposerKeys.SET_COMPOSITE_KEY);
                    ComposerSetter.set(ComposerKeys.SET_MODIFIER, composer2, modifier3);
                    TextComposable.text(StringResources.get(R.string.workspace_edit_evidence, composer2), null,
                            EditorColors.FOREGROUND, 0L, ColorTokens.HEADER_WEIGHT, 0L, null, 0L, 0, false, 0, 0, null,
                            composer2, 1573248, 0, 262074);
                    String liveText = StringResources.get(R.string.workspace_live_preview, composer2);
                    // The subtitle takes its color from the color scheme provided at this point,
                    // not from the fixed editor palette used by the headline.
                    long contentColor = ((ColorValue) composer2.consume(ColorSchemeKey.LOCAL)).value;
                    TextComposable.text(liveText, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TypographySet) composer2.consume(TypographyKeys.LOCAL)).small, composer2, 0, 0, 131066);
                    // Closes only the title column; the save button below is still a child of the
                    // header row.
                    composer2.end(true);

                    // Uses bitwise | rather than ||, so every changed check runs even after an
                    // earlier one returns true. Cells such as annotations and canvasSize are not
                    // keys: the action only captures those cell objects.
                    boolean f = composer2.changed(this.workingBitmap) | composer2.changedInstance(this.stampLines)
                            | composer2.changed(this.originalBitmap) | composer2.changed(this.source)
                            | composer2.changedInstance(this.scope) | composer2.changedFloat(this.density)
                            | composer2.changed(this.onExport);
                    Object P = composer2.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.EMPTY;
                    // On the first composition nothing has been remembered yet, so the empty
                    // marker forces the action to be built.
                    if (f || P == empty) {
                        P = new EditorSaveAction(annotations, stampLines, source, scope, workingBitmap, canvasSize, processing,
                                selectedId, adjustments, unitsPerPixel, measureUnit, watermarkOn, watermarkText,
                                watermarkPosition, stampOn, stampCorner, originalBitmap, adjustmentsBackup, onExport, density);
                        composer2.updateRememberedValue(P);
                    }
                    // Clickable only when enabled is true and processing holds false; enabled true
                    // with processing true leaves the button disabled.
                    SurfaceHost.button((ChipHandler) P, null, this.enabled && !(Boolean) this.processing.getValue(),
                            PaddingDp.rounded(8.0f), null, null, null, null, ClickLambdas.BUTTON_LABEL, composer2,
                            805306368, 498);
                    // Closes the header row.
                    composer2.end(true);

                    // Drawing area
                    ModifierChain h = BorderModifier.clip(ModifierCompanion.fillMaxWidth(new LayoutWeightElement(1.0f, true), 1.0f));
                    Object P2 = composer2.rememberedValue();
                    // The size callback needs only the canvasSize cell, so it is built once with
                    // no keys and kept for the life of this group.
                    if (P2 == empty) {
                        P2 = new StateSetter(this.canvasSize, 22);
                        composer2.updateRememberedValue(P2);
                    }
                    ModifierChain sized = SizeChangeModifiers.onSizeChanged(h, (ValueCallback) P2);
                    // The gesture handler is rebuilt only when the bitmap, the density or the
                    // measuring scale changes. Tool and stroke cells are read through the
                    // captured cells.
                    boolean changedGesture = composer2.changed(this.workingBitmap) | composer2.changedFloat(this.density)
                            | composer2.changedFloat(this.measureScale);
                    Object P3 = composer2.rememberedValue();
                    if (changedGesture || P3 == empty) {
                        P3 = new CanvasGestureHandler(annotations, density, workingBitmap, canvasSize, panOffset, zoom,
                                drawingAnnotation, transformMode, activeCorner, transformCorners, selectedTool, pendingAnnotation, selectedId,
                                strokeColor, strokeWidth, undoStack, redoStack, fillEnabled, watermarkPosition, textInput,
                                textPosition, calloutText, editingCalloutId, measureScale, calibrating, calibrationInput, calibrationLength);
                        composer2.updateRememberedValue(P3);
                    }
                    // Pointer input is keyed on the unit constant; a different handler object
                    // comes only from the remembered block above.
                    ModifierChain b = PointerModifier.pointerInput(sized, unit, (PointerInputEventHandler) P3);
                    // Box aligned top-start that stacks the canvas and, when shown, the enhance
                    // overlay.
                    BoxPolicy boxPolicy = ColumnMeasureHelper.boxPolicy(AlignmentPresets.TOP_START, false);
                    int rememberedValue4 = Long.hashCode(composer2.compoundKeyHash);
                    ComposerScope l4 = composer2.currentLocalMap();
                    ModifierChain modifier4 = LayoutModifierFactory.materialize(composer2, b);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composerSlot);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetter.set(ComposerKeys.SET_MEASURE_POLICY, composer2, boxPolicy);
                    ComposerSetter.set(ComposerKeys.SET_LOCAL_MAP, composer2, l4);
                    ComposeHelpers.setCompositeKey(rememberedValue4, composer2, composerFieldKey, composer2,
                            ComposerKeys.SET_COMPOSITE_KEY);
                    ComposerSetter.set(ComposerKeys.SET_MODIFIER, composer2, modifier4);
                    // The preview renderer is rebuilt when the bitmap, the density, the original width,
                    // the original height, the stamp lines or the selected annotation changes.
                    boolean f2 = composer2.changed(this.workingBitmap) | composer2.changedFloat(this.density)
                            | composer2.changedFloat(this.originalWidth) | composer2.changedFloat(this.originalHeight)
                            | composer2.changedInstance(this.stampLines) | composer2.changedInstance(this.selectedAnnotation);
                    Object P4 = composer2.rememberedValue();
                    if (f2 || P4 == empty) {
                        P4 = new PreviewCanvasRenderer(workingBitmap, canvasSize, annotations, density, originalWidth, originalHeight,
                                selectedAnnotation, panOffset, zoom, previewBitmap, pendingAnnotation, drawingAnnotation, unitsPerPixel,
                                measureUnit, stampLines, stampOn, stampCorner, watermarkOn, watermarkText, watermarkPosition,
                                transformMode, transformCorners);
                        composer2.updateRememberedValue(P4);
                    }
                    // The renderer callback is drawn with a full-size modifier, so the preview
                    // fills the whole box before the overlay is added.
                    CircleSpinner.draw(6, (ValueCallback) P4, composer2, ModifierCompanion.FILL_MAX_SIZE);

                    // Enhance panel overlay
                    if ((Boolean) this.enhancePanelVisible.getValue()) {
                        // Each branch opens a replace group under its own key, so toggling the
                        // overlay replaces the group's contents instead of misaligning the slots
                        // that follow. The hidden branch opens an empty group.
                        composer2.startReplaceGroup(-376861558);
                        // The overlay is aligned bottom-center in the box and spans the full
                        // width. It has an 82% alpha background and symmetric padding of 16 and 8.
                        ModifierChain g2 = PaddingModifiers.paddingSymmetric(BackgroundModifier.background(
                                ModifierCompanion.fillMaxWidth(
                                        BoxScopeInstance.INSTANCE.align(ColorCompanion.EMPTY, AlignmentPresets.BOTTOM_CENTER),
                                        1.0f),
                                EditorColors.withAlpha(0.82f, EditorColors.BACKGROUND), ShapeKey.RECTANGLE), 16.0f, 8.0f);
                        ColumnPolicy a5 = RememberFunctions.columnPolicy(BoxAlignments.TOP, AlignmentPresets.START,
                                composer2, 0);
                        int rememberedValue5 = Long.hashCode(composer2.compoundKeyHash);
                        ComposerScope l5 = composer2.currentLocalMap();
                        ModifierChain modifier5 = LayoutModifierFactory.materialize(composer2, g2);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(composerSlot);
                        } else {
                            composer2.useNode();
                        }
                        ComposerSetter.set(ComposerKeys.SET_MEASURE_POLICY, composer2, a5);
                        ComposerSetter.set(ComposerKeys.SET_LOCAL_MAP, composer2, l5);
                        ComposeHelpers.setCompositeKey(rememberedValue5, composer2, composerFieldKey, composer2,
                                ComposerKeys.SET_COMPOSITE_KEY);
                        ComposerSetter.set(ComposerKeys.SET_MODIFIER, composer2, modifier5);
                        ModifierChain rowModifier = ModifierCompanion.fillMaxWidth(ColorCompanion.EMPTY, 1.0f);
                        // The overlay's header row puts the title first, weighted to take the
                        // remaining width. A text button acting on adjustments and a close icon
                        // button follow.
                        RowPolicy a6 = BoxLayouts.rowPolicy(BoxAlignments.START, AlignmentPresets.CENTER_VERTICALLY,
                                composer2, 48);
                        int rememberedValue6 = Long.hashCode(composer2.compoundKeyHash);
                        ComposerScope l6 = composer2.currentLocalMap();
                        ModifierChain modifier6 = LayoutModifierFactory.materialize(composer2, rowModifier);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(composerSlot);
                        } else {
                            composer2.useNode();
                        }
                        ComposerSetter.set(ComposerKeys.SET_MEASURE_POLICY, composer2, a6);
                        ComposerSetter.set(ComposerKeys.SET_LOCAL_MAP, composer2, l6);
                        ComposeHelpers.setCompositeKey(rememberedValue6, composer2, composerFieldKey, composer2,
                                ComposerKeys.SET_COMPOSITE_KEY);
                        ComposerSetter.set(ComposerKeys.SET_MODIFIER, composer2, modifier6);
                        String enhanceText = StringResources.get(R.string.workspace_enhance, composer2);
                        TextStyleHolder textStyleHolder = ((TypographySet) composer2.consume(TypographyKeys.LOCAL)).title;
                        TextComposable.text(enhanceText, new LayoutWeightElement(1.0f, true), EditorColors.FOREGROUND, 0L,
                                ColorTokens.HEADER_WEIGHT, 0L, null, 0L, 0, false, 0, 0, textStyleHolder, composer2,
                                1573248, 0, 131000);
                        // These handlers are remembered once with no keys, since each captures
                        // only a fixed cell. The second constructor argument differs per handler:
                        // 4 here, 6 for the close button.
                        Object P5 = composer2.rememberedValue();
                        if (P5 == empty) {
                            P5 = new ActionHandler(this.adjustments, 4);
                            composer2.updateRememberedValue(P5);
                        }
                        SurfaceHost.textButton((ChipHandler) P5, null, false, null, null, null,
                                ClickLambdas.ENHANCE_LABEL, composer2, 805306374, 510);
                        Object P6 = composer2.rememberedValue();
                        if (P6 == empty) {
                            // Built over enhancePanelVisible, the same cell that decides whether
                            // this overlay is drawn.
                            P6 = new ActionHandler(this.enhancePanelVisible, 6);
                            composer2.updateRememberedValue(P6);
                        }
                        ButtonBar.iconButton((ChipHandler) P6, null, false, null, null, ClickLambdas.ICON_CLOSE,
                                composer2, 1572870, 62);
                        composer2.end(true);

                        // The label truncates toward zero with an int cast; for example, a
                        // straighten of -7.8 shows as -7°.
                        TextComposable.text(StringResources.get(R.string.workspace_straighten, composer2) + " "
                                + (int) ((EnhanceState) this.adjustments.getValue()).straighten + "\u00b0", null,
                                EditorColors.FOREGROUND, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypographySet) composer2.consume(TypographyKeys.LOCAL)).small, composer2, 384, 0,
                                131066);
                        float straighten = ((EnhanceState) this.adjustments.getValue()).straighten;
                        // Each slider reads its current value from the EnhanceState just above it
                        // and writes through a setter remembered over the same adjustments cell.
                        // The value the slider shows and the value it stores therefore stay in one
                        // place.
                        Object P7 = composer2.rememberedValue();
                        if (P7 == empty) {
                            P7 = new StateSetter(this.adjustments, 26);
                            composer2.updateRememberedValue(P7);
                        }
                        // Straighten is limited to -15 through 15.
                        SliderControl.slider(straighten, (ValueCallback) P7, null, false, new ValueRange(-15.0f, 15.0f),
                                null, null, composer2, 48);

                        String brightnessText = StringResources.get(R.string.workspace_brightness, composer2);
                        int brightnessValue = (int) ((EnhanceState) this.adjustments.getValue()).brightness;
                        String contrastText = StringResources.get(R.string.workspace_contrast, composer2);
                        // Contrast is formatted with one decimal in the default locale. For
                        // example, 1.25 becomes 1.3 because formatting rounds half up, or 1,3
                        // where the locale uses a decimal comma.
                        String contrastValue = String.format("%.1f", Arrays.copyOf(
                                new Object[]{Float.valueOf(((EnhanceState) this.adjustments.getValue()).contrast)}, 1));
                        // One line carries both values: brightness label, truncated brightness, a
                        // bullet, contrast label, then the formatted contrast. With 12.9 and 1.25
                        // it shows the numbers 12 and 1.3.
                        TextComposable.text(ComposeHelpers.concat(new StringBuilder().append(brightnessText).append(" ")
                                .append(brightnessValue).append(" \u2022 ").append(contrastText), " ", contrastValue),
                                null, EditorColors.FOREGROUND, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypographySet) composer2.consume(TypographyKeys.LOCAL)).small, composer2, 384, 0,
                                131066);
                        float brightness = ((EnhanceState) this.adjustments.getValue()).brightness;
                        Object P8 = composer2.rememberedValue();
                        if (P8 == empty) {
                            P8 = new StateSetter(this.adjustments, 18);
                            composer2.updateRememberedValue(P8);
                        }
                        // Brightness runs from -100 to 100; its label truncates toward zero like
                        // straighten.
                        SliderControl.slider(brightness, (ValueCallback) P8, null, false, new ValueRange(-100.0f, 100.0f),
                                null, null, composer2, 48);
                        float contrast = ((EnhanceState) this.adjustments.getValue()).contrast;
                        Object P9 = composer2.rememberedValue();
                        if (P9 == empty) {
                            P9 = new StateSetter(this.adjustments, 19);
                            composer2.updateRememberedValue(P9);
                        }
                        // Contrast is limited to 0.5 through 2.0.
                        SliderControl.slider(contrast, (ValueCallback) P9, null, false, new ValueRange(0.5f, 2.0f),
                                null, null, composer2, 48);

                        // Crop edges are shown as a truncated whole percentage, e.g. 12.6 shows as
                        // 12%, and the slider below runs from 0 to 25.
                        TextComposable.text(StringResources.get(R.string.workspace_crop_edges, composer2) + " "
                                + (int) ((EnhanceState) this.adjustments.getValue()).cropEdges + "%", null,
                                EditorColors.FOREGROUND, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypographySet) composer2.consume(TypographyKeys.LOCAL)).small, composer2, 384, 0,
                                131066);
                        float cropEdges = ((EnhanceState) this.adjustments.getValue()).cropEdges;
                        Object P10 = composer2.rememberedValue();
                        if (P10 == empty) {
                            P10 = new StateSetter(this.adjustments, 20);
                            composer2.updateRememberedValue(P10);
                        }
                        SliderControl.slider(cropEdges, (ValueCallback) P10, null, false, new ValueRange(0.0f, 25.0f),
                                null, null, composer2, 48);
                        // Closes the overlay column, then the replace group opened for the visible
                        // case.
                        composer2.end(true);
                        composer2.end(false);
                    } else {
                        // The empty group keeps the group structure matching while the overlay is
                        // hidden.
                        composer2.startReplaceGroup(-374533055);
                        composer2.end(false);
                    }
                    // Closes the drawing-area box.
                    composer2.end(true);

                    // Bottom toolbar area
                    MaterialSurface.draw(ModifierCompanion.fillMaxWidth(ColorCompanion.EMPTY, 1.0f), null,
                            EditorColors.withAlpha(0.7f, EditorColors.BACKGROUND), 0L, 0.0f, 0.0f, null,
                            ComposableLambdas.remember(-757773364,
                                    new EditorWorkspaceContent(transformMode, transformCorners, transformBackup, adjustments,
                                            (Annotation) selectedAnnotation, selectedTool, unitsPerPixel, measureUnit, preferences,
                                            calibrating, pendingAnnotation, annotations, undoStack, redoStack, watermarkOn,
                                            watermarkText, textInput, editingTextId, calloutText,
                                            editingCalloutId, selectedId, strokeColor, colorPickerVisible, strokeWidth, fillEnabled,
                                            advancedToolsEnabled, workingBitmap, scope, zoom, panOffset, enhancePanelVisible,
                                            autoRedactScanning, autoRedactMessage, stampOn, stampCorner),
                                    composer2),
                            composer2, 12583302, 122);
                    // Closes the outer column opened at the start of this branch.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
