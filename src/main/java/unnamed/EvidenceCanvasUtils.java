/*
 * Builds an image annotation editor on a composer-driven UI. The screen keeps all editor state in
 * remembered slots and shrinks the incoming bitmap into a working copy. Two launched effects first
 * apply adjustments and then render the drawable annotations on top. Everything is handed to one
 * EditorPanel, followed by a set of dialogs that open only when needed. Every helper that edits
 * the annotation list calls pushHistory first; pushHistory snapshots the list onto an undo stack
 * capped at 60 and clears redo. Positions are packed longs: an x float in the high 32 bits and a y
 * float in the low 32 bits.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.selnora.vdrscopepro.data.local.ProjectEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Has only static members, and being abstract it can't be instantiated directly.
 */
public abstract class EvidenceCanvasUtils extends EvidenceCanvasCompat {
    /**
     * Shows a color picker dialog seeded from color. The color is turned into HSV once, and each
     * component is kept in its own float holder read with get(). The color shown and confirmed is
     * rebuilt from those three holders on every composition. The color argument only seeds the
     * holders when their slots are first filled, so later changes to it don't reset them.
     * Confirming hands selectedColor to onColorSelected through ColorActionContent; onDismiss
     * serves as both the dialog's dismiss request and the dismiss button's action.
     */
    public static final void ColorSwatch(int color, ClickCallback onDismiss, Deferred onColorSelected, Composer composer, int changed) {
        composer.startRestartGroup(91004549);
        // The color bit is 4 when color differs from the last composition and 2 when it doesn't,
        // merged into the caller's bits. shouldExecute uses the result to decide whether the body
        // can be skipped.
        int dirty = changed | (composer.changedInt(color) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // rememberedValue takes no key, so slots are consumed in call order. These blocks must
            // keep the same order on every composition, or each would read another's value.
            Object hsvValue = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (hsvValue == empty) {
                float[] hsvArray = new float[3];
                hsvValue = hsvArray;
                // colorToHSV fills hsvArray in place; for example, pure red gives hue 0,
                // saturation 1 and value 1.
                Color.colorToHSV(color, hsvArray);
                composer.updateRememberedValue(hsvValue);
            }
            float[] hsv = (float[]) hsvValue;
            Object hueValue = composer.rememberedValue();
            if (hueValue == empty) {
                float initialHue = hsv[0];
                // Hue, saturation and brightness each get a separate holder, and all three are
                // passed to HsvPickerContent.
                BitmapLoader created = new BitmapLoader(initialHue);
                composer.updateRememberedValue(created);
                hueValue = created;
            }
            BitmapLoader hue = (BitmapLoader) hueValue;
            Object saturationValue = composer.rememberedValue();
            if (saturationValue == empty) {
                float initialSaturation = hsv[1];
                BitmapLoader created = new BitmapLoader(initialSaturation);
                composer.updateRememberedValue(created);
                saturationValue = created;
            }
            BitmapLoader saturation = (BitmapLoader) saturationValue;
            Object brightnessValue = composer.rememberedValue();
            if (brightnessValue == empty) {
                float initialBrightness = hsv[2];
                brightnessValue = new BitmapLoader(initialBrightness);
                composer.updateRememberedValue(brightnessValue);
            }
            BitmapLoader brightness = (BitmapLoader) brightnessValue;
            // Recomputed from the current holder values each time, so the confirm button and the
            // picker content are built with the same color.
            int selectedColor = Color.HSVToColor(new float[]{hue.get(), saturation.get(), brightness.get()});
            PaddingValues shape = PaddingDp.of(8.0F);
            ComposableLambda confirmButton = ComposableLambdas.of(1214899917, new ColorActionContent(selectedColor, 2, onColorSelected), composer);
            ComposableLambda dismissButton = ComposableLambdas.of(-1633486513, new DismissButtonContent(onDismiss, 0, (byte) 0), composer);
            ComposableLambda pickerContent = ComposableLambdas.of(536384786, new HsvPickerContent(selectedColor, hue, saturation, brightness), composer);
            AlertDialogs.show(onDismiss, confirmButton, null, dismissButton, null, EditorSingletons.colorDialogTitle, pickerContent, shape, 0L, 0L, 0L, 0L, null, composer, 1772598, 16148);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it gets a block that reruns ColorSwatch with the same
        // arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ColorSwatchRestart(color, onDismiss, onColorSelected, changed);
        }
    }

    /**
     * Editor screen for one bitmap. When its slots are first filled, it creates every piece of
     * editor state; a few of them are re-created when bitmap, calibration or the working copy
     * change. It then launches the adjustment and render effects, works out canSave and the
     * full-resolution size, and shows EditorPanel. Finally it shows whichever text, list,
     * measurement, calibration, message or color dialog its state currently asks for. onBack and
     * onSave are only forwarded, never called here.
     */
    public static final void EvidenceEditorScreen(Bitmap bitmap, ProjectEntity entity, String sourceName, boolean flag, List items, List labels,
            String extraText, FloatPair calibration, ClickCallback onBack, Deferred onSave, Composer composer, int changed) {
        composer.startRestartGroup(-1066995125);
        // Each compared argument adds a bit pair: the higher bit when it changed since the last
        // composition, the lower bit when it didn't. onBack and onSave are not compared and add no
        // bits.
        int dirty = changed | (composer.changedInstance(bitmap) ? 4 : 2) | (composer.changed(entity) ? 32 : 16) | (composer.changed(sourceName) ? 256 : 128) | (composer.changedBoolean(flag) ? 2048 : 1024)
                | (composer.changedInstance(items) ? 16384 : 8192) | (composer.changedInstance(labels) ? 131072 : 65536) | (composer.changed(extraText) ? 1048576 : 524288)
                | (composer.changedInstance(calibration) ? 8388608 : 4194304);
        RecomposeScope scope;
        EvidenceEditorScreenRestart restart;
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // A null bitmap renders nothing. The group is closed early and a restart block is
            // still registered, so the screen runs again on recomposition.
            if (bitmap == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new EvidenceEditorScreenRestart(bitmap, entity, sourceName, flag, items, labels, extraText, calibration, onBack, onSave, changed, 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // density is read from the view configuration and forwarded to EditorPanel.
            float density = ((ViewConfig) composer.consume(CompositionLocals.localViewConfig)).getDensity();
            Object scopeValue = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (scopeValue == empty) {
                // The task scope is created once and then reused by every later composition that
                // forwards it to EditorPanel.
                scopeValue = Effects.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            TaskScope taskScope = (TaskScope) scopeValue;
            boolean bitmapChanged = composer.changed(bitmap);
            Object originalBitmapValue = composer.rememberedValue();
            // Keyed on bitmap: a new input bitmap replaces the original-bitmap state, and the
            // working copy below is then derived again from it.
            if (bitmapChanged || originalBitmapValue == empty) {
                originalBitmapValue = States.mutableStateOf(bitmap);
                composer.updateRememberedValue(originalBitmapValue);
            }
            MutableStateCell originalBitmapState = (MutableStateCell) originalBitmapValue;
            Object backupValue = composer.rememberedValue();
            if (backupValue == empty) {
                backupValue = States.mutableStateOf(null);
                composer.updateRememberedValue(backupValue);
            }
            MutableStateCell adjustmentsBackupState = (MutableStateCell) backupValue;
            boolean calibrationChanged = composer.changed(calibration);
            Object calibrationDialogValue = composer.rememberedValue();
            if (calibrationChanged || calibrationDialogValue == empty) {
                // The calibration prompt starts open exactly when a calibration value was passed.
                // It opens again whenever that value changes, because the slot is re-created.
                calibrationDialogValue = States.mutableStateOf(calibration != null);
                composer.updateRememberedValue(calibrationDialogValue);
            }
            MutableStateCell calibrationDialogState = (MutableStateCell) calibrationDialogValue;
            // Keyed on the bitmap currently held in originalBitmapState, so any new value stored
            // there produces a fresh working copy.
            boolean originalChanged = composer.changed((Bitmap) originalBitmapState.getValue());
            Object workingBitmapValue = composer.rememberedValue();
            if (originalChanged || workingBitmapValue == empty) {
                Bitmap value = (Bitmap) originalBitmapState.getValue();
                // Work on a copy whose longest side is at most 1600 px
                int max = Math.max(value.getWidth(), value.getHeight());
                if (max > 1600) {
                    // For example, 4000x3000 gives factor 0.4 and a 1600x1200 copy. Each side is
                    // floored at 1, so 5000x2 becomes 1600x1 instead of a zero height. Bitmaps of
                    // 1600 or less on their longest side skip this step.
                    float factor = 1600.0F / max;
                    int scaledWidth = (int) (value.getWidth() * factor);
                    int targetWidth = scaledWidth < 1 ? 1 : scaledWidth;
                    int scaledHeight = (int) (value.getHeight() * factor);
                    value = Bitmap.createScaledBitmap(value, targetWidth, scaledHeight < 1 ? 1 : scaledHeight, true);
                }
                // When no scaling was needed, this is the original bitmap instance itself.
                workingBitmapValue = value;
                composer.updateRememberedValue(workingBitmapValue);
            }
            Bitmap workingBitmap = (Bitmap) workingBitmapValue;
            Object adjustmentsValue = composer.rememberedValue();
            if (adjustmentsValue == empty) {
                // A default AdjustmentSettings is also the untouched reference that the canSave
                // check compares against.
                adjustmentsValue = States.mutableStateOf(new AdjustmentSettings());
                composer.updateRememberedValue(adjustmentsValue);
            }
            MutableStateCell adjustmentsState = (MutableStateCell) adjustmentsValue;
            boolean workingChanged = composer.changed(workingBitmap);
            Object adjustedBitmapValue = composer.rememberedValue();
            if (workingChanged || adjustedBitmapValue == empty) {
                // Reset to the working copy whenever that copy changes, which drops the previously
                // adjusted bitmap.
                adjustedBitmapValue = States.mutableStateOf(workingBitmap);
                composer.updateRememberedValue(adjustedBitmapValue);
            }
            MutableStateCell adjustedBitmapState = (MutableStateCell) adjustedBitmapValue;
            Object renderedBitmapValue = composer.rememberedValue();
            if (renderedBitmapValue == empty) {
                // Unlike adjustedBitmapState, this slot isn't re-created when the working copy
                // changes; it keeps its value until something writes to it.
                renderedBitmapValue = States.mutableStateOf(workingBitmap);
                composer.updateRememberedValue(renderedBitmapValue);
            }
            MutableStateCell renderedBitmapState = (MutableStateCell) renderedBitmapValue;
            Object busyValue = composer.rememberedValue();
            if (busyValue == empty) {
                busyValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(busyValue);
            }
            MutableStateCell busyState = (MutableStateCell) busyValue;
            Object messageValue = composer.rememberedValue();
            if (messageValue == empty) {
                messageValue = States.mutableStateOf(null);
                composer.updateRememberedValue(messageValue);
            }
            MutableStateCell messageState = (MutableStateCell) messageValue;
            Object transformModeValue = composer.rememberedValue();
            if (transformModeValue == empty) {
                transformModeValue = States.mutableStateOf(null);
                composer.updateRememberedValue(transformModeValue);
            }
            MutableStateCell transformModeState = (MutableStateCell) transformModeValue;
            Object transformCornersValue = composer.rememberedValue();
            if (transformCornersValue == empty) {
                transformCornersValue = States.mutableStateOf(ToolDefaults.FULL_IMAGE_CORNERS);
                composer.updateRememberedValue(transformCornersValue);
            }
            MutableStateCell transformCornersState = (MutableStateCell) transformCornersValue;
            Object activeCornerValue = composer.rememberedValue();
            if (activeCornerValue == empty) {
                activeCornerValue = States.mutableStateOf(null);
                composer.updateRememberedValue(activeCornerValue);
            }
            MutableStateCell activeCornerState = (MutableStateCell) activeCornerValue;
            Object transformBackupValue = composer.rememberedValue();
            if (transformBackupValue == empty) {
                transformBackupValue = States.mutableStateOf(null);
                composer.updateRememberedValue(transformBackupValue);
            }
            MutableStateCell transformBackupState = (MutableStateCell) transformBackupValue;
            Object stampOnValue = composer.rememberedValue();
            if (stampOnValue == empty) {
                stampOnValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(stampOnValue);
            }
            MutableStateCell stampOnState = (MutableStateCell) stampOnValue;
            Object stampCornerValue = composer.rememberedValue();
            if (stampCornerValue == empty) {
                // The stamp corner, color and stroke width are int holders read with get(). The stamp
                // corner starts at 3 and stroke width at 2.
                stampCornerValue = new Callback(3);
                composer.updateRememberedValue(stampCornerValue);
            }
            Callback stampCornerState = (Callback) stampCornerValue;
            Object annotationsValue = composer.rememberedValue();
            if (annotationsValue == empty) {
                // annotations is the live list. undoStack and redoStack hold whole-list snapshots
                // of it, taken by pushHistory.
                annotationsValue = new AnnotationList();
                composer.updateRememberedValue(annotationsValue);
            }
            AnnotationList annotations = (AnnotationList) annotationsValue;
            Object undoValue = composer.rememberedValue();
            if (undoValue == empty) {
                undoValue = new AnnotationList();
                composer.updateRememberedValue(undoValue);
            }
            AnnotationList undoStack = (AnnotationList) undoValue;
            Object redoValue = composer.rememberedValue();
            if (redoValue == empty) {
                redoValue = new AnnotationList();
                composer.updateRememberedValue(redoValue);
            }
            AnnotationList redoStack = (AnnotationList) redoValue;
            Object activeDrawingValue = composer.rememberedValue();
            if (activeDrawingValue == empty) {
                activeDrawingValue = States.mutableStateOf(null);
                composer.updateRememberedValue(activeDrawingValue);
            }
            MutableStateCell activeDrawingState = (MutableStateCell) activeDrawingValue;
            Object toolTypeValue = composer.rememberedValue();
            if (toolTypeValue == empty) {
                toolTypeValue = States.mutableStateOf(AnnotationType.DRAW);
                composer.updateRememberedValue(toolTypeValue);
            }
            MutableStateCell toolTypeState = (MutableStateCell) toolTypeValue;
            Object colorValue = composer.rememberedValue();
            if (colorValue == empty) {
                // The drawing color starts as the first entry of AnnotationRenderer.colors, so
                // that list must not be empty.
                int firstColor = ((Number) AnnotationRenderer.colors.get(0)).intValue();
                Callback created = new Callback(firstColor);
                composer.updateRememberedValue(created);
                colorValue = created;
            }
            Callback colorState = (Callback) colorValue;
            Object strokeWidthValue = composer.rememberedValue();
            if (strokeWidthValue == empty) {
                strokeWidthValue = new Callback(2);
                composer.updateRememberedValue(strokeWidthValue);
            }
            Callback strokeWidthState = (Callback) strokeWidthValue;
            Object fillEnabledValue = composer.rememberedValue();
            if (fillEnabledValue == empty) {
                fillEnabledValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(fillEnabledValue);
            }
            MutableStateCell fillEnabledState = (MutableStateCell) fillEnabledValue;
            Object selectedIdValue = composer.rememberedValue();
            if (selectedIdValue == empty) {
                selectedIdValue = States.mutableStateOf(null);
                composer.updateRememberedValue(selectedIdValue);
            }
            MutableStateCell selectedIdState = (MutableStateCell) selectedIdValue;
            Object zoomValue = composer.rememberedValue();
            if (zoomValue == empty) {
                zoomValue = new BitmapLoader(1.0F);
                composer.updateRememberedValue(zoomValue);
            }
            BitmapLoader zoomState = (BitmapLoader) zoomValue;
            Object panOffsetValue = composer.rememberedValue();
            if (panOffsetValue == empty) {
                // The pan starts at packed 0, meaning x = 0 and y = 0. The canvas size starts at
                // 0x0 until a measured size is stored; until then fittedSize returns 0,0 and
                // normalizeOffset returns 0.
                panOffsetValue = States.mutableStateOf(new PackedCoords(0L));
                composer.updateRememberedValue(panOffsetValue);
            }
            MutableStateCell panOffsetState = (MutableStateCell) panOffsetValue;
            Object canvasSizeValue = composer.rememberedValue();
            if (canvasSizeValue == empty) {
                canvasSizeValue = States.mutableStateOf(new SizeValue(0L));
                composer.updateRememberedValue(canvasSizeValue);
            }
            MutableStateCell canvasSizeState = (MutableStateCell) canvasSizeValue;
            Object enhancePanelVisibleValue = composer.rememberedValue();
            if (enhancePanelVisibleValue == empty) {
                enhancePanelVisibleValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(enhancePanelVisibleValue);
            }
            MutableStateCell enhancePanelVisibleState = (MutableStateCell) enhancePanelVisibleValue;
            Object scaleFactorValue = composer.rememberedValue();
            if (scaleFactorValue == empty) {
                // Starts at 0 and is shared by the measurement and calibration dialogs.
                scaleFactorValue = new BitmapLoader(0.0F);
                composer.updateRememberedValue(scaleFactorValue);
            }
            BitmapLoader scaleFactorState = (BitmapLoader) scaleFactorValue;
            // The preferences are opened on every composition, but the unit is read only when its
            // slot is first filled.
            SharedPreferences prefs = ((Context) composer.consume(AndroidLocals.localContext)).getSharedPreferences("evidence_editor", 0);
            Object measureUnitValue = composer.rememberedValue();
            if (measureUnitValue == empty) {
                String string = prefs.getString("measure_unit", "cm");
                // The null check keeps the unit state non-null even if getString returns null,
                // falling back to cm.
                measureUnitValue = States.mutableStateOf(string != null ? string : "cm");
                composer.updateRememberedValue(measureUnitValue);
            }
            MutableStateCell measureUnitState = (MutableStateCell) measureUnitValue;
            Object inputErrorValue = composer.rememberedValue();
            if (inputErrorValue == empty) {
                inputErrorValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(inputErrorValue);
            }
            MutableStateCell inputErrorState = (MutableStateCell) inputErrorValue;
            Object measureDialogValue = composer.rememberedValue();
            if (measureDialogValue == empty) {
                measureDialogValue = States.mutableStateOf(null);
                composer.updateRememberedValue(measureDialogValue);
            }
            MutableStateCell measureDialogState = (MutableStateCell) measureDialogValue;
            Object measureInputValue = composer.rememberedValue();
            if (measureInputValue == empty) {
                measureInputValue = States.mutableStateOf("");
                composer.updateRememberedValue(measureInputValue);
            }
            MutableStateCell measureInputState = (MutableStateCell) measureInputValue;
            Object pendingAnnotationValue = composer.rememberedValue();
            if (pendingAnnotationValue == empty) {
                pendingAnnotationValue = States.mutableStateOf(null);
                composer.updateRememberedValue(pendingAnnotationValue);
            }
            MutableStateCell pendingAnnotationState = (MutableStateCell) pendingAnnotationValue;
            Object editingCalloutIdValue = composer.rememberedValue();
            if (editingCalloutIdValue == empty) {
                editingCalloutIdValue = States.mutableStateOf(null);
                composer.updateRememberedValue(editingCalloutIdValue);
            }
            MutableStateCell editingCalloutIdState = (MutableStateCell) editingCalloutIdValue;
            Object calloutTextValue = composer.rememberedValue();
            if (calloutTextValue == empty) {
                calloutTextValue = States.mutableStateOf("");
                composer.updateRememberedValue(calloutTextValue);
            }
            MutableStateCell calloutTextState = (MutableStateCell) calloutTextValue;
            Object watermarkOnValue = composer.rememberedValue();
            if (watermarkOnValue == empty) {
                watermarkOnValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(watermarkOnValue);
            }
            MutableStateCell watermarkOnState = (MutableStateCell) watermarkOnValue;
            Object watermarkTextValue = composer.rememberedValue();
            if (watermarkTextValue == empty) {
                String name;
                // The caption joins sourceName and the entity name with " | ", dropping blank
                // parts. The entity name becomes Evidence when the entity or its name is null. For
                // example, "Cam 2" and "Kitchen" give "Cam 2 | Kitchen", while a blank sourceName
                // gives just "Kitchen".
                if (entity == null || (name = entity.getName()) == null) {
                    name = "Evidence";
                }
                Iterable parts = (Iterable) Lists.listOf(new String[]{sourceName, name});
                ArrayList nonBlankParts = new ArrayList<>();
                for (Object part : parts) {
                    if (!TextUtil.isBlank((String) part)) {
                        nonBlankParts.add(part);
                    }
                }
                watermarkTextValue = States.mutableStateOf(ListJoins.joinToString(nonBlankParts, " | ", null, null, null, 62));
                composer.updateRememberedValue(watermarkTextValue);
            }
            MutableStateCell watermarkTextState = (MutableStateCell) watermarkTextValue;
            Object watermarkPositionValue = composer.rememberedValue();
            if (watermarkPositionValue == empty) {
                // Packed offset (x = 0.08, y = 0.08)
                long packed = (long) Float.floatToRawIntBits(0.08F) << 32 | Float.floatToRawIntBits(0.08F) & 0xffffffffL;
                watermarkPositionValue = States.mutableStateOf(new PackedCoords(packed));
                composer.updateRememberedValue(watermarkPositionValue);
            }
            MutableStateCell watermarkPositionState = (MutableStateCell) watermarkPositionValue;
            Object textPositionValue = composer.rememberedValue();
            if (textPositionValue == empty) {
                textPositionValue = States.mutableStateOf(null);
                composer.updateRememberedValue(textPositionValue);
            }
            MutableStateCell textPositionState = (MutableStateCell) textPositionValue;
            Object editingTextIdValue = composer.rememberedValue();
            if (editingTextIdValue == empty) {
                editingTextIdValue = States.mutableStateOf(null);
                composer.updateRememberedValue(editingTextIdValue);
            }
            MutableStateCell editingTextIdState = (MutableStateCell) editingTextIdValue;
            Object textInputValue = composer.rememberedValue();
            if (textInputValue == empty) {
                textInputValue = States.mutableStateOf("");
                composer.updateRememberedValue(textInputValue);
            }
            MutableStateCell textInputState = (MutableStateCell) textInputValue;
            Object colorPickerValue = composer.rememberedValue();
            if (colorPickerValue == empty) {
                colorPickerValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(colorPickerValue);
            }
            MutableStateCell colorPickerState = (MutableStateCell) colorPickerValue;
            Object processingValue = composer.rememberedValue();
            if (processingValue == empty) {
                processingValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(processingValue);
            }
            MutableStateCell processingState = (MutableStateCell) processingValue;
            // Reading the current adjustments here makes them one of the keys of the launched
            // effect below.
            AdjustmentSettings adjustments = (AdjustmentSettings) adjustmentsState.getValue();
            // The effect block is rebuilt when the adjusted-bitmap state object or the working
            // bitmap instance changes, so it always holds the current working copy.
            boolean adjustKeysChanged = composer.changed(adjustedBitmapState) | composer.changedInstance(workingBitmap);
            Object adjustEffect = composer.rememberedValue();
            if (adjustKeysChanged || adjustEffect == empty) {
                adjustEffect = new AdjustmentEffect(zoomState, panOffsetState, workingBitmap, adjustmentsState, adjustedBitmapState, null);
                composer.updateRememberedValue(adjustEffect);
            }
            // Relaunched when the adjustments value or the working copy changes.
            Effects.launchedEffect(adjustments, workingBitmap, (EffectBlock) adjustEffect, composer);
            // Only annotations whose type reports isImageEffect() are sent to the render effect; the
            // others stay in the list but aren't part of its input.
            ArrayList drawable = new ArrayList<>();
            StateListIterator drawableIterator = (StateListIterator) annotations.listIterator();
            while (drawableIterator.hasNext()) {
                Object item = drawableIterator.next();
                if (((Annotation) item).type.isImageEffect()) {
                    drawable.add(item);
                }
            }
            Bitmap adjustedBitmap = (Bitmap) adjustedBitmapState.getValue();
            boolean renderKeysChanged = composer.changed(adjustedBitmapState) | composer.changedInstance(drawable);
            Object renderEffect = composer.rememberedValue();
            if (renderKeysChanged || renderEffect == empty) {
                // Rebuilt when the adjusted-bitmap state object or the drawable list changes.
                renderEffect = new RegionEffect(drawable, adjustedBitmapState, renderedBitmapState, null, 10);
                composer.updateRememberedValue(renderEffect);
            }
            // Keyed on the adjusted bitmap and the drawable list, so a new adjusted bitmap or a
            // different set of drawable annotations restarts rendering.
            Effects.launchedEffect(adjustedBitmap, drawable, (EffectBlock) renderEffect, composer);
            StateListIterator selectionIterator = (StateListIterator) annotations.listIterator();
            // Linear search for the annotation whose id equals the selected id; the index stays -1
            // when nothing matches.
            int selectedIndex = 0;
            while (true) {
                if (!selectionIterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if (Equality.areEqual(((Annotation) selectionIterator.next()).id, (String) selectedIdState.getValue())) {
                    break;
                }
                selectedIndex++;
            }
            Annotation selected = selectedIndex >= 0 ? (Annotation) annotations.get(selectedIndex) : null;
            boolean canSave;
            // canSave is false only for an untouched editor: no annotations, default adjustments,
            // no watermark and no info stamp. In every other case, saving is allowed only
            // while no transform mode is active. For example, one annotation during a crop gives
            // false. No annotations but the info stamp on, with no transform mode, gives true.
            check: {
                if (annotations.isEmpty()) {
                    AdjustmentSettings current = (AdjustmentSettings) adjustmentsState.getValue();
                    if (current.equals(new AdjustmentSettings()) && !isFlagSet(watermarkOnState) && !isEnabled(stampOnState)) {
                        canSave = false;
                        break check;
                    }
                }
                canSave = (TransformMode) transformModeState.getValue() == null;
            }
            // Ratio between the original bitmap and the downscaled working copy
            float scale = (float) Math.max(((Bitmap) originalBitmapState.getValue()).getWidth(), ((Bitmap) originalBitmapState.getValue()).getHeight())
                    / Math.max(workingBitmap.getWidth(), workingBitmap.getHeight());
            // For example, a 4000x3000 original with a 1600x1200 working copy gives scale 2.5. An
            // adjusted bitmap of 1600x1200 then reports 4000x3000, and one of 800x600 reports
            // 2000x1500.
            float fullWidth = ((Bitmap) adjustedBitmapState.getValue()).getWidth() * scale;
            float fullHeight = ((Bitmap) adjustedBitmapState.getValue()).getHeight() * scale;
            // The panel and the dialogs below share the same state objects, so a change made in
            // one is seen by the other on the next composition.
            EditorDialogs.show(onBack, new WindowOptions(3),
                    ComposableLambdas.of(-313602526,
                    new EditorPanel(adjustedBitmapState, density, scale, onBack, labels, originalBitmapState, extraText, taskScope, onSave, canSave, annotations, canvasSizeState, processingState, selectedIdState, adjustmentsState, scaleFactorState,
                    measureUnitState, watermarkOnState, watermarkTextState, watermarkPositionState, stampOnState, stampCornerState, adjustmentsBackupState, panOffsetState, zoomState, activeDrawingState, transformModeState, activeCornerState, transformCornersState, toolTypeState, pendingAnnotationState,
                    colorState, strokeWidthState, undoStack, redoStack, fillEnabledState, textInputState, textPositionState, calloutTextState, editingCalloutIdState, inputErrorState, measureInputState,
                    measureDialogState, fullWidth, fullHeight, selected, renderedBitmapState, enhancePanelVisibleState, transformBackupState, prefs, editingTextIdState, colorPickerState, flag, busyState, messageState, 0), composer), composer, 438, 0);
            // Each optional dialog sits in a replace group with one key for shown and another for
            // hidden. This keeps the slots of later dialogs aligned whichever branch runs.
            if ((PackedCoords) textPositionState.getValue() == null && (String) editingTextIdState.getValue() == null) {
                composer.startReplaceGroup(248479447);
                composer.end(false);
            } else {
                composer.startReplaceGroup(246976443);
                boolean editing;
                // editing is true when an existing text annotation is being changed. Otherwise the
                // dialog is opened only by textPositionState, and that value is handed to
                // TextEditConfirm.
                if ((String) editingTextIdState.getValue() != null) {
                    editing = true;
                } else {
                    editing = false;
                }
                PaddingValues shape = PaddingDp.of(8.0F);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    // Remembered once; it holds both the position state and the editing-id state
                    // that open this dialog.
                    dismissValue = new TextEditDismiss(textPositionState, editingTextIdState, 1);
                    composer.updateRememberedValue(dismissValue);
                }
                ClickCallback onDismiss = (ClickCallback) dismissValue;
                // Built again on each composition because it captures editing, which can differ
                // between openings.
                TextEditConfirm confirm = new TextEditConfirm(annotations, textInputState, editingTextIdState, textPositionState, undoStack, redoStack, colorState, strokeWidthState, editing);
                AlertDialogs.show(onDismiss, ComposableLambdas.of(2117395029, confirm, composer), null, ComposableLambdas.of(1147504531, new StatePairContent(textPositionState, editingTextIdState, 2), composer), null,
                        ComposableLambdas.of(177614033, new EditTitleContent(editing, 1, (byte) 0), composer), ComposableLambdas.of(-307331216, new StateLambdaContent(textInputState, 8), composer), shape, 0L,
                        0L, 0L, 0L, null, composer, 1772598, 16148);
                composer.end(false);
            }
            // Holds the id of the callout being edited, or null when the callout dialog is closed.
            String calloutId = (String) editingCalloutIdState.getValue();
            if (calloutId == null) {
                composer.startReplaceGroup(248557845);
                composer.end(false);
            } else {
                composer.startReplaceGroup(248557846);
                PaddingValues shape = PaddingDp.of(8.0F);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateResetAction(editingCalloutIdState, 1);
                    composer.updateRememberedValue(dismissValue);
                }
                ClickCallback onDismiss = (ClickCallback) dismissValue;
                ComposableLambda confirmButton = ComposableLambdas.of(1265758741, new StateLambdaContent(editingCalloutIdState, 9), composer);
                // ListDialogContent receives the history stacks together with the annotations and
                // the callout label state.
                ComposableLambda listContent = ComposableLambdas.of(-1319530662, new ListDialogContent(calloutId, items, calloutTextState, annotations, undoStack, redoStack, editingCalloutIdState), composer);
                AlertDialogs.show(onDismiss, confirmButton, null, null, null, EditorSingletons.listDialogTitle, listContent, shape, 0L, 0L, 0L, 0L, null, composer, 1769526, 16156);
                composer.end(false);
            }
            // Holds the Float that opens the measurement dialog, or null when it's closed.
            Number measureValue = (Float) measureDialogState.getValue();
            if (measureValue == null) {
                composer.startReplaceGroup(250313902);
                composer.end(false);
            } else {
                composer.startReplaceGroup(250313903);
                float measured = measureValue.floatValue();
                PaddingValues shape = PaddingDp.of(8.0F);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateClearAction(measureDialogState, 27);
                    composer.updateRememberedValue(dismissValue);
                }
                ClickCallback onDismiss = (ClickCallback) dismissValue;
                ComposableLambda confirmButton = ComposableLambdas.of(1140238193, new MeasureInputContent(measured, measureInputState, scaleFactorState, inputErrorState, measureDialogState), composer);
                ComposableLambda dismissButton = ComposableLambdas.of(6414127, new StateLambdaContent(measureDialogState, 5), composer);
                ComposableLambda inputContent = ComposableLambdas.of(-1694321972, new StatePairContent(measureInputState, measureUnitState, 1), composer);
                ComposableLambda title = EditorSingletons.measureDialogTitle;
                AlertDialogs.show(onDismiss, confirmButton, null, dismissButton, null, title, inputContent, shape, 0L, 0L, 0L, 0L, null, composer, 1772598, 16148);
                composer.end(false);
            }
            // Shown only while the flag is true and a calibration exists. The dismiss action is
            // rebuilt when the flag's state object changes, which happens when calibration changes
            // and that slot is re-created.
            if ((Boolean) calibrationDialogState.getValue() && calibration != null) {
                composer.startReplaceGroup(251609486);
                PaddingValues shape = PaddingDp.of(8.0F);
                boolean dialogStateChanged = composer.changed(calibrationDialogState);
                Object dismissValue = composer.rememberedValue();
                if (dialogStateChanged || dismissValue == empty) {
                    dismissValue = new StateClearAction(calibrationDialogState, 28);
                    composer.updateRememberedValue(dismissValue);
                }
                // ImportConfirmContent receives the calibration and the original bitmap state,
                // along with the measurement, caption, adjustment and history state.
                AlertDialogs.show((ClickCallback) dismissValue,
                        ComposableLambdas.of(-34088106,
                        new ImportConfirmContent(originalBitmapState, calibrationDialogState, adjustmentsBackupState, adjustmentsState, measureUnitState, watermarkOnState, watermarkTextState, watermarkPositionState, stampOnState, calibration, scaleFactorState, stampCornerState, annotations, undoStack, redoStack), composer), null,
                        ComposableLambdas.of(-1003978604, new StateLambdaContent(calibrationDialogState, 6), composer), null, EditorSingletons.calibrationDialogTitle, EditorSingletons.calibrationDialogText, shape, 0L, 0L, 0L, 0L, null, composer,
                        1772592, 16148);
                composer.end(false);
            } else {
                composer.startReplaceGroup(252792663);
                composer.end(false);
            }
            String message = (String) messageState.getValue();
            if (message == null) {
                composer.startReplaceGroup(252818578);
                composer.end(false);
            } else {
                composer.startReplaceGroup(252818579);
                PaddingValues shape = PaddingDp.of(8.0F);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateClearAction(messageState, 29);
                    composer.updateRememberedValue(dismissValue);
                }
                ClickCallback onDismiss = (ClickCallback) dismissValue;
                ComposableLambda confirmButton = ComposableLambdas.of(768909069, new StateLambdaContent(messageState, 7), composer);
                ComposableLambda messageContent = ComposableLambdas.of(-1203110126, new MessageContent(message, 4), composer);
                AlertDialogs.show(onDismiss, confirmButton, null, null, null, EditorSingletons.messageDialogTitle, messageContent, shape, 0L, 0L, 0L, 0L, null, composer, 1769526, 16156);
                composer.end(false);
            }
            // The picker is seeded from the current drawing color. The remembered
            // ColorPickedAction, which holds the selection and history, is reused every time the
            // picker opens.
            if ((Boolean) colorPickerState.getValue()) {
                composer.startReplaceGroup(253225392);
                int currentColor = colorState.get();
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateResetAction(colorPickerState, 0);
                    composer.updateRememberedValue(dismissValue);
                }
                ClickCallback onDismiss = (ClickCallback) dismissValue;
                Object pickedValue = composer.rememberedValue();
                if (pickedValue == empty) {
                    pickedValue = new ColorPickedAction(colorState, annotations, selectedIdState, undoStack, redoStack, colorPickerState, 1);
                    composer.updateRememberedValue(pickedValue);
                }
                ColorSwatch(currentColor, onDismiss, (Deferred) pickedValue, composer, 432);
                composer.end(false);
            } else {
                composer.startReplaceGroup(253447383);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The normal path also registers a restart block, so the screen can rerun with the same
        // arguments.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new EvidenceEditorScreenRestart(bitmap, entity, sourceName, flag, items, labels, extraText, calibration, onBack, onSave, changed, 1);
        scope.block = restart;
    }

    /**
     * Enters a transform mode. It clears the selection and saves the current adjustments in
     * backupState, then seeds pointsState with four corners. Next it replaces the adjustments with
     * a copy made by AdjustmentSettings.copy, and finally it sets modeState. Ordinal 0 reuses the
     * saved points or an inset quad; ordinal 1 uses the crop rectangle's corners or the full
     * image.
     */
    public static final void applyToolMode(MutableStateCell selectedIdState, MutableStateCell adjustmentsState, MutableStateCell backupState, MutableStateCell pointsState, MutableStateCell modeState, TransformMode mode) {
        selectedIdState.setValue(null);
        // Saved before the adjustments are overwritten below, so backupState holds the settings
        // from before the transform.
        backupState.setValue((AdjustmentSettings) adjustmentsState.getValue());
        int ordinal = mode.ordinal();
        List points;
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any other ordinal returns here. The handle and backup have already changed, but
                // points, adjustments and mode are left untouched.
                Errors.noWhenBranch();
                return;
            }
            NormalizedRect cropRect = ((AdjustmentSettings) adjustmentsState.getValue()).cropRect;
            if (cropRect != null) {
                PackedCoords[] corners = new PackedCoords[4];
                float bottom = cropRect.bottom;
                float right = cropRect.right;
                float top = cropRect.top;
                float left = cropRect.left;
                // Corners run clockwise from top-left, with x in the high 32 bits and y in the
                // low. For example, left 0.1, top 0.2, right 0.9 and bottom 0.8 give (0.1,0.2),
                // (0.9,0.2), (0.9,0.8) and (0.1,0.8).
                long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                corners[0] = new PackedCoords(topLeft);
                long topRight = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                corners[1] = new PackedCoords(topRight);
                long bottomRight = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                corners[2] = new PackedCoords(bottomRight);
                long bottomLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                corners[3] = new PackedCoords(bottomLeft);
                points = Lists.listOf(corners);
            } else {
                // With no crop yet, the quad covers the whole image, 0 to 1 on both axes.
                points = createDefaultPoints(0.0F);
            }
        } else {
            points = ((AdjustmentSettings) adjustmentsState.getValue()).points;
            if (points == null) {
                // With no saved points, the quad is inset by 0.1 on each side, running from
                // (0.1,0.1) to (0.9,0.9).
                points = createDefaultPoints(0.1F);
            }
        }
        pointsState.setValue(points);
        AdjustmentSettings value;
        int mask;
        // The two branches differ only in the mask passed to AdjustmentSettings.copy: 127 for
        // PERSPECTIVE and 255 for any other mode.
        if (mode == TransformMode.PERSPECTIVE) {
            value = (AdjustmentSettings) adjustmentsState.getValue();
            mask = 127;
        } else {
            value = (AdjustmentSettings) adjustmentsState.getValue();
            mask = 255;
        }
        adjustmentsState.setValue(AdjustmentSettings.copy(value, 0, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, mask));
        // The mode is set last, after the points and adjustments are in place.
        modeState.setValue(mode);
    }

    /**
     * Keeps the pan within the zoomed image. At zoom 1 or below the pan resets to 0. Above it,
     * each axis is clamped between the fitted size times (1 - zoom) and 0. For example, a fitted
     * width of 1000 at zoom 2 allows x from -1000 to 0: x = -1500 becomes -1000 and x = 50 becomes
     * 0.
     */
    public static final long clampPanOffset(MutableStateCell bitmapState, MutableStateCell sizeState, long offset, float zoom) {
        if (zoom <= 1.0F) {
            return 0L;
        }
        FloatPair fitted = fittedSize(bitmapState, sizeState);
        float width = ((Number) fitted.first).floatValue();
        float height = ((Number) fitted.second).floatValue();
        // Shifting right by 32 brings x's float bits down; the int cast keeps exactly those 32
        // bits.
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float shrink = 1.0F - zoom;
        float clampedX = Ranges.coerceIn(x, width * shrink, 0.0F);
        float clampedY = Ranges.coerceIn(Float.intBitsToFloat((int) (offset & 0xffffffffL)), height * shrink, 0.0F);
        return (long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(clampedY) & 0xffffffffL;
    }

    /**
     * Returns four packed corners of a square inset by f on every side, clockwise from top-left. f
     * = 0.1 gives (0.1,0.1), (0.9,0.1), (0.9,0.9) and (0.1,0.9), and f = 0 gives the full unit
     * square.
     */
    public static final List createDefaultPoints(float f) {
        PackedCoords[] corners = new PackedCoords[4];
        long topLeft = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL;
        corners[0] = new PackedCoords(topLeft);
        float far = 1.0F - f;
        long topRight = (long) Float.floatToRawIntBits(far) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL;
        corners[1] = new PackedCoords(topRight);
        long bottomRight = (long) Float.floatToRawIntBits(far) << 32 | Float.floatToRawIntBits(far) & 0xffffffffL;
        corners[2] = new PackedCoords(bottomRight);
        long leftBits = Float.floatToRawIntBits(f);
        // Packed the same way as the other corners, with the operands written in the other order.
        long bottomLeft = Float.floatToRawIntBits(far) & 0xffffffffL | leftBits << 32;
        corners[3] = new PackedCoords(bottomLeft);
        return Lists.listOf(corners);
    }

    /**
     * Fits the bitmap into the stored canvas size. It returns 0,0 while either has a zero or
     * negative side.
     */
    public static final FloatPair fittedSize(MutableStateCell bitmapState, MutableStateCell sizeState) {
        return fitBoundsToSize(((Bitmap) bitmapState.getValue()).getWidth(), ((Bitmap) bitmapState.getValue()).getHeight(), ((SizeValue) sizeState.getValue()).packed);
    }

    /**
     * The state must hold a non-null Boolean, because unboxing null throws NullPointerException.
     */
    public static final boolean isFlagSet(MutableStateCell state) {
        return (Boolean) state.getValue();
    }

    public static final AdjustmentSettings readAdjustments(MutableStateCell state) {
        return (AdjustmentSettings) state.getValue();
    }

    /**
     * Finds the annotation with the given id. If one is found, it records history and stores a
     * copy made from the trimmed text and note. targetState is cleared either way, so the caller's
     * dialog state resets even when the id no longer exists.
     */
    public static final void updateAnnotationText(AnnotationList annotations, String id, AnnotationList undoStack, AnnotationList redoStack, MutableStateCell targetState, String note, String text) {
        StateListIterator iterator = (StateListIterator) annotations.listIterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Equality.areEqual(((Annotation) iterator.next()).id, id)) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            // History is pushed before the set, so an undo restores the text from before this
            // edit.
            pushHistory(undoStack, annotations, redoStack);
            annotations.set(index, Annotation.copy((Annotation) annotations.get(index), 0, 0, false, null, TextUtil.trim(text).toString(), 0.0F, note, 191));
        }
        // Runs even when no annotation matched.
        targetState.setValue(null);
    }

    /**
     * Like isFlagSet, it requires a non-null Boolean in the state.
     */
    public static final boolean isEnabled(MutableStateCell state) {
        return (Boolean) state.getValue();
    }

    public static final float readFloat(BitmapLoader state) {
        return state.get();
    }

    /**
     * Top-left corner of the fitted image when it is centered in the canvas. For example, a
     * 1080x1920 canvas and a 4000x3000 bitmap fit to 1080x810, giving the offset (0, 555).
     */
    public static final long computeCenterOffset(MutableStateCell bitmapState, MutableStateCell sizeState) {
        FloatPair fitted = fittedSize(bitmapState, sizeState);
        float width = ((Number) fitted.first).floatValue();
        float height = ((Number) fitted.second).floatValue();
        // The packed size holds the canvas width as an int in the high 32 bits and the height in
        // the low 32 bits.
        float x = ((int) (((SizeValue) sizeState.getValue()).packed >> 32) - width) / 2.0F;
        float y = ((int) (((SizeValue) sizeState.getValue()).packed & 0xffffffffL) - height) / 2.0F;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    /**
     * Records the current annotation list as an undo snapshot and clears redo, since a new edit
     * leaves the redo states unreachable. Callers run it before they mutate annotations.
     */
    public static final void pushHistory(AnnotationList undoStack, AnnotationList annotations, AnnotationList redoStack) {
        undoStack.add(SnapshotLists.readable(annotations).list);
        // Keep at most 60 undo steps
        if (undoStack.size() > 60) {
            // Drops the oldest snapshot once the stack reaches 61 entries, so it holds at most 60
            // after this call.
            undoStack.remove(0);
        }
        redoStack.clear();
    }

    /**
     * Applies transform to the selected annotation after recording history, storing the result at
     * the same index. When no annotation matches the selected id, nothing happens, not even a
     * history push.
     */
    public static final void updateSelectedAnnotation(AnnotationList annotations, MutableStateCell selectedIdState, AnnotationList undoStack, AnnotationList redoStack, Deferred transform) {
        StateListIterator iterator = (StateListIterator) annotations.listIterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Equality.areEqual(((Annotation) iterator.next()).id, (String) selectedIdState.getValue())) {
                break;
            }
            index++;
        }
        if (index < 0) {
            return;
        }
        pushHistory(undoStack, annotations, redoStack);
        annotations.set(index, transform.invoke(annotations.get(index)));
    }

    /**
     * Icon button for one tool. When bit 8 of defaults is set, enabled falls back to true.
     * selected and enabled are forwarded to ToolButtonContent for drawing the icon and label.
     */
    public static final void ToolButton(ToolIcon icon, int labelRes, boolean selected, boolean enabled, ClickCallback onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1166362805);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changedInt(labelRes) ? 32 : 16);
        // Non-zero caller bits for selected already carry its change state, so it's only compared
        // when those bits are zero; onClick is handled the same way below.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(selected) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        int dirtyAll;
        // When enabled uses its default, its bits are forced to 0xc00 and the value is replaced by
        // true inside the body.
        if (enabledDefault != 0) {
            dirtyAll = dirty | 0xc00;
        } else {
            dirtyAll = dirty | (composer.changedBoolean(enabled) ? 2048 : 1024);
        }
        if ((changed & 0x6000) == 0) {
            dirtyAll |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            ButtonBar.iconButton(onClick, null, enabled, null, null, ComposableLambdas.of(279889363, new ToolButtonContent(icon, labelRes, enabled, selected), composer), composer,
                    dirtyAll >> 12 & 0xe | 0x180000 | dirtyAll >> 3 & 0x380, 58);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolButtonRestart(icon, labelRes, selected, enabled, onClick, changed, defaults);
        }
    }

    /**
     * Decides what a touch-down does, based on the tool type. Ordinal 0 is selection: it may
     * resize the selected annotation, drag a hit annotation, pan, or do nothing. Other ordinals
     * start a new annotation in drawingState, dismiss, or do nothing. position's coordinates are
     * multiplied by the fitted size, so they are fractions of the image as returned by
     * normalizeOffset.
     */
    public static final TouchStart handleToolGesture(AnnotationList annotations, float density, MutableStateCell bitmapState, MutableStateCell sizeState, MutableStateCell toolTypeState, MutableStateCell editingAnnotationState,
            MutableStateCell selectedIdState, Callback strokeWidthState, Callback colorState, MutableStateCell drawingState, BitmapLoader zoomState,
            AnnotationList undoStack, AnnotationList redoStack, MutableStateCell panOffsetState, MutableStateCell fillEnabledState, long position) {
        ActionKind select = ActionKind.SELECT;
        ActionKind none = ActionKind.NONE;
        FloatPair fitted = fittedSize(bitmapState, sizeState);
        float width = ((Number) fitted.first).floatValue();
        float height = ((Number) fitted.second).floatValue();
        int ordinal = ((AnnotationType) toolTypeState.getValue()).ordinal();
        if (ordinal == 0) {
            StateListIterator selectionIterator = (StateListIterator) annotations.listIterator();
            int selectedIndex = 0;
            while (true) {
                if (!selectionIterator.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if (Equality.areEqual(((Annotation) selectionIterator.next()).id, (String) selectedIdState.getValue())) {
                    break;
                }
                selectedIndex++;
            }
            if (selectedIndex >= 0) {
                // Only the selected annotation's bottom-right corner acts as a resize handle.
                RectF bounds = AnnotationRenderer.computeBounds((Annotation) annotations.get(selectedIndex), width, height);
                // Distance from the touch point to the bottom-right resize handle
                float distance = (float) Math.hypot(Float.intBitsToFloat((int) (position >> 32)) * width - bounds.right,
                        Float.intBitsToFloat((int) (position & 0xffffffffL)) * height - bounds.bottom);
                // distance is in fitted-image pixels; multiplying by zoom turns it into screen
                // pixels, which are then compared against 28 dp. For example, at density 2 and
                // zoom 2, a touch 20 px from the corner (40 on screen) is within 56 and starts a
                // resize.
                if (zoomState.get() * distance < 28.0F * density) {
                    // History is pushed before the resize changes anything.
                    pushHistory(undoStack, annotations, redoStack);
                    Annotation hit = (Annotation) annotations.get(selectedIndex);
                    // The bounds are normalized back to 0..1, so AnnotationHit carries the
                    // starting rectangle in the same units as position.
                    float left = bounds.left / width;
                    float top = bounds.top / height;
                    long leftBits = Float.floatToRawIntBits(left);
                    long topLeft = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
                    float right = bounds.right / width;
                    float bottom = bounds.bottom / height;
                    long rightBits = Float.floatToRawIntBits(right);
                    long bottomRight = Float.floatToRawIntBits(bottom) & 0xffffffffL | rightBits << 32;
                    return new AnnotationHit(hit, selectedIndex, topLeft, bottomRight);
                }
            }
            FloatPair hitSize = fittedSize(bitmapState, sizeState);
            float hitWidth = ((Number) hitSize.first).floatValue();
            float hitHeight = ((Number) hitSize.second).floatValue();
            // The tolerance is 14 dp on screen divided by zoom to express it in fitted-image
            // pixels; for example, density 2 at zoom 2 gives 14 px.
            float touchRadius = 14.0F * density / zoomState.get();
            float touchX = Float.intBitsToFloat((int) (position >> 32)) * hitWidth;
            float touchY = Float.intBitsToFloat((int) (position & 0xffffffffL)) * hitHeight;
            int index = annotations.size() - 1;
            // The modification count is captured so the loop can detect changes to the list made
            // while it searches.
            int modificationCount = SnapshotLists.modificationCount(annotations);
            Object found;
            RectF bounds;
            // Search from the topmost annotation down
            do {
                // Reaching index -1 means nothing was hit.
                if (index < 0) {
                    found = null;
                    break;
                }
                if (SnapshotLists.modificationCount(annotations) != modificationCount) {
                    Errors.concurrentModification();
                    return null;
                }
                SnapshotLists.checkIndex(index, annotations.size());
                found = annotations.get(index);
                index--;
                bounds = AnnotationRenderer.computeBounds((Annotation) found, hitWidth, hitHeight);
                float outset = -touchRadius;
                // A negative inset grows the bounds by touchRadius on every side, so thin strokes
                // can still be hit.
                bounds.inset(outset, outset);
            } while (!bounds.contains(touchX, touchY));
            Annotation hit = (Annotation) found;
            if (hit != null) {
                // A hit selects the annotation and pushes history before the drag starts.
                // AnnotationDrag keeps the start position and a snapshot of the list.
                selectedIdState.setValue(hit.id);
                pushHistory(undoStack, annotations, redoStack);
                ListSnapshot snapshot = SnapshotLists.readable(annotations).list;
                return new AnnotationDrag(position, snapshot);
            }
            selectedIdState.setValue(null);
            // A miss clears the selection. When zoomed in, the touch starts a pan from the current
            // offset; otherwise it does nothing.
            if (zoomState.get() > 1.0F) {
                long pan = ((PackedCoords) panOffsetState.getValue()).packed;
                return new CanvasPan(pan);
            }
            return none;
        }
        switch (ordinal) {
            // These tool ordinals never start an annotation here and fall through to NONE.
            case 11:
            case 13:
            case 14:
                break;
            case 12:
                {
                    // This tool starts nothing while an annotation is already being edited.
                    if ((Annotation) editingAnnotationState.getValue() != null) {
                        break;
                    }
                    selectedIdState.setValue(null);
                    AnnotationType type = (AnnotationType) toolTypeState.getValue();
                    int strokeWidth = strokeWidthState.get();
                    int color = colorState.get();
                    List points = Lists.singleton(new PackedCoords(position));
                    // Unlike the default branch, the annotation started here is never filled.
                    drawingState.setValue(new Annotation(type, strokeWidth, color, false, points, null, 0.0F, null, 465));
                    return select;
                }
            case 15:
                return ActionKind.DISMISS;
            default:
                {
                    selectedIdState.setValue(null);
                    AnnotationType type = (AnnotationType) toolTypeState.getValue();
                    int strokeWidth = strokeWidthState.get();
                    int color = colorState.get();
                    // Fill applies only when the toggle is on and the current type reports
                    // isFillable().
                    boolean filled = (Boolean) fillEnabledState.getValue() && ((AnnotationType) toolTypeState.getValue()).isFillable();
                    // A new annotation starts with a single point at the touch.
                    List points = Lists.singleton(new PackedCoords(position));
                    drawingState.setValue(new Annotation(type, strokeWidth, color, filled, points, null, 0.0F, null, 449));
                    return select;
                }
        }
        return none;
    }

    /**
     * Converts a canvas position into 0..1 image fractions. It subtracts the centering offset and
     * the pan, rescales with the zoom through PackedCoords.scale, divides by the fitted size and
     * clamps each axis. Touches outside the image therefore land on its nearest edge. It returns
     * 0, the top-left corner, while the fitted size is zero.
     */
    public static final long normalizeOffset(MutableStateCell bitmapState, MutableStateCell sizeState, MutableStateCell panOffsetState, BitmapLoader zoomState, long position) {
        FloatPair fitted = fittedSize(bitmapState, sizeState);
        float width = ((Number) fitted.first).floatValue();
        float height = ((Number) fitted.second).floatValue();
        if (!(width <= 0.0F) && !(height <= 0.0F)) {
            long shifted = PackedCoords.minus(PackedCoords.minus(position, computeCenterOffset(bitmapState, sizeState)), ((PackedCoords) panOffsetState.getValue()).packed);
            long scaled = PackedCoords.scale(zoomState.get(), shifted);
            // Clamping keeps both fractions within 0..1 even for positions in the canvas margins.
            float x = Ranges.coerceIn(Float.intBitsToFloat((int) (scaled >> 32)) / width, 0.0F, 1.0F);
            float y = Ranges.coerceIn(Float.intBitsToFloat((int) (scaled & 0xffffffffL)) / height, 0.0F, 1.0F);
            long xBits = Float.floatToRawIntBits(x);
            return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
        }
        return 0L;
    }

    /**
     * Scales width x height uniformly to the largest size that fits in packedSize, using the
     * smaller of the two ratios. packedSize holds the width in its high int and the height in its
     * low int. For example, 4000x3000 into 1080x1920 gives ratios 0.27 and 0.64, so the result is
     * 1080x810. Any non-positive side yields 0,0.
     */
    public static final FloatPair fitBoundsToSize(int width, int height, long packedSize) {
        Float zero = 0.0F;
        if (width > 0 && height > 0) {
            int boundsWidth = (int) (packedSize >> 32);
            if (boundsWidth > 0) {
                int boundsHeight = (int) (packedSize & 0xffffffffL);
                if (boundsHeight > 0) {
                    float w = width;
                    float h = height;
                    float min = Math.min(boundsWidth / w, boundsHeight / h);
                    Float fittedWidth = w * min;
                    Float fittedHeight = h * min;
                    return new FloatPair(fittedWidth, fittedHeight);
                }
            }
        }
        return new FloatPair(zero, zero);
    }
}
