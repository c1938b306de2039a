/*
 * Builds the editor's control panel from the state handles passed to the constructor, reading
 * their current values each time d runs. When mode holds no TransformMode, d lays out a column
 * with these parts from top to bottom: optional measurement controls, an optional watermark text
 * field, a row of actions for the selected annotation, a colour and line-weight toolbar, and a row
 * of history, image-adjustment, drawing-tool and stamp buttons. When a TransformMode is set, d
 * shows only a hint and reset, cancel and apply buttons. Every click handler is an action object
 * built from these same handles, so a tap writes back into the state and lists that the next run
 * of d reads.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.State;
import com.selnora.vdrscope.client.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds every handle the panel reads or passes on to its click actions. All fields are final, so
 * between runs only the values inside the handles change, never the handles themselves.
 */
public final class EditorWorkspaceContent implements ComposableFunction2 {

    /**
     * A null value selects the annotation toolbar in d. Any TransformMode selects the transform
     * controls, where PERSPECTIVE gets the perspective hint and every other mode gets the crop
     * hint.
     */
    public final i33 mode;
    public final i33 transformCorners;
    public final i33 transformBackup;
    /**
     * Read through EvidenceCanvasUtils.currentState for the flip, grayscale, perspective and crop
     * active flags. It is also handed, together with transformBackup and transformCorners, to the
     * perspective, crop, cancel and apply actions.
     */
    public final i33 transform;
    /**
     * Fixed when this object is built, unlike selectedId. A null value hides the selection row.
     * Otherwise its type decides whether the edit-text or edit-callout button appears, and it can
     * make the fill button appear.
     */
    public final Annotation selectedAnnotation;
    /**
     * Holds the current AnnotationType. It decides whether the measurement section shows, which
     * hint is picked, whether fill is offered, and which tool button is marked active.
     */
    public final i33 toolState;
    /**
     * Pixel-to-unit factor, read with g(). Only an exact 0.0 is shown as uncalibrated.
     */
    public final ii3 scaleFactor;
    /**
     * Current unit name. It is compared by string equality with each label to mark the selected
     * chip, and it is appended to the scale line.
     */
    public final i33 unitLabel;
    /**
     * Captured by every unit chip action. A change of this object, as reported by composer.h,
     * rebuilds those actions.
     */
    public final SharedPreferences preferences;
    public final i33 calibrating;
    public final i33 annotationValue;
    /**
     * Shared, together with undoStack and redoStack, by the finish-area, delete, swatch, weight,
     * fill, undo, redo and auto-redact actions. Edits from any of them therefore land in one list
     * and one pair of history stacks.
     */
    public final MutableStateList annotations;
    public final MutableStateList undoStack;
    public final MutableStateList redoStack;
    public final i33 watermarkState;
    public final i33 textValue;
    public final i33 textInput;
    public final i33 editingTextId;
    public final i33 calloutText;
    public final i33 editingCalloutId;
    /**
     * Id handle given to the delete, deselect, swatch, weight, fill and tool actions, where the
     * edit buttons receive the selectedAnnotation object instead.
     */
    public final i33 selectedId;
    /**
     * Int colour read with g(). The swatch whose colour equals it gets a 3.0 border, and it is
     * also what the colour icon and the auto-redact action receive.
     */
    public final ji3 strokeColor;
    public final i33 colorState;
    /**
     * Compared with 1, 2 and 3 for the thin, medium and thick buttons. Any other value leaves all
     * three buttons with the zk0.l background.
     */
    public final ji3 lineWeightSelection;
    public final i33 fillEnabled;
    /**
     * When false, tools whose AnnotationType reports isAdvanced() are left out of the tool row,
     * and the auto-redact button is not built.
     */
    public final boolean advancedToolsEnabled;
    /**
     * Only passed to AutoRedactAction. When composer.f reports a change to this handle, that
     * action is rebuilt.
     */
    public final i33 workingBitmap;
    public final CoroutineScope scope;
    /**
     * The zoom-to-fit button appears only while this reads above 1.0.
     */
    public final ii3 zoom;
    public final i33 panOffset;
    public final i33 enhanceState;
    public final i33 autoRedactScanning;
    public final i33 autoRedactMessage;
    /**
     * Read with EvidenceCanvasUtils.readEnabled, both for the info button's active flag and to
     * decide whether the stamp-corner button shows.
     */
    public final i33 infoStampState;
    public final ji3 stampCorner;

    /**
     * Only stores the references it is given, with no checks. Nothing is read until d runs.
     */
    public EditorWorkspaceContent(i33 mode, i33 transformCorners, i33 transformBackup, i33 transform, Annotation selectedAnnotation,
            i33 toolState, ii3 scaleFactor, i33 unitLabel, SharedPreferences preferences, i33 calibrating,
            i33 annotationValue, MutableStateList annotations, MutableStateList undoStack, MutableStateList redoStack, i33 watermarkState, i33 textValue,
            i33 textInput, i33 editingTextId, i33 calloutText, i33 editingCalloutId, i33 selectedId, ji3 strokeColor,
            i33 colorState, ji3 lineWeightSelection, i33 fillEnabled, boolean advancedToolsEnabled,
            i33 workingBitmap, CoroutineScope scope, ii3 zoom, i33 panOffset, i33 enhanceState, i33 autoRedactScanning,
            i33 autoRedactMessage, i33 infoStampState, ji3 stampCorner) {
        this.mode = mode;
        this.transformCorners = transformCorners;
        this.transformBackup = transformBackup;
        this.transform = transform;
        this.selectedAnnotation = selectedAnnotation;
        this.toolState = toolState;
        this.scaleFactor = scaleFactor;
        this.unitLabel = unitLabel;
        this.preferences = preferences;
        this.calibrating = calibrating;
        this.annotationValue = annotationValue;
        this.annotations = annotations;
        this.undoStack = undoStack;
        this.redoStack = redoStack;
        this.watermarkState = watermarkState;
        this.textValue = textValue;
        this.textInput = textInput;
        this.editingTextId = editingTextId;
        this.calloutText = calloutText;
        this.editingCalloutId = editingCalloutId;
        this.selectedId = selectedId;
        this.strokeColor = strokeColor;
        this.colorState = colorState;
        this.lineWeightSelection = lineWeightSelection;
        this.fillEnabled = fillEnabled;
        this.advancedToolsEnabled = advancedToolsEnabled;
        this.workingBitmap = workingBitmap;
        this.scope = scope;
        this.zoom = zoom;
        this.panOffset = panOffset;
        this.enhanceState = enhanceState;
        this.autoRedactScanning = autoRedactScanning;
        this.autoRedactMessage = autoRedactMessage;
        this.infoStampState = infoStampState;
        this.stampCorner = stampCorner;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        tx1 composer = (tx1) composerArg;
        int changed = (Integer) changedArg;
        // Shared by every column built here. centerVertically below is shared by every row.
        Alignment.Horizontal start = Alignment.START;
        Alignment.Vertical centerVertically = Alignment.CENTER_VERTICALLY;
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // changed = 6 gives 6 & 3 = 2, so it is false, while changed = 7 gives 3, so it is true.
        // When S returns false, the else branch at the end runs instead of the panel.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            i33 modeState = this.mode;
            // Read once per run. Both main branches and the reset action use this snapshot.
            TransformMode transformMode = (TransformMode) modeState.getValue();
            i33 cornersState = this.transformCorners;
            i33 backupState = transformBackup;
            i33 transformState = transform;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Arrangement.Vertical top = Arrangement.TOP;
            // Every cached action below is compared with this marker. A slot value equal to empty,
            // or a true change check, makes the code build a fresh action and pass it to j0.
            // Otherwise the earlier object is reused with the values it captured.
            d03 empty = yp0.a;
            // Null selects the annotation toolbar. The final else branch handles crop and
            // perspective editing.
            if (transformMode == null) {
                composer.a0(1924296327);
                h03 columnPadding = al6.i(modifier, 0.0F, 8.0F, 1);
                // Each column, row and box in d is set up by the same sequence: measure policy, a
                // hash of xt7.b(composer), composer.z(), the modifier from fu7.c, then d0, a D()
                // test choosing k(factory) or m0(), and five ja6 calls in fixed order. A later r()
                // closes it. Keep this order when adding a container.
                ColumnMeasurePolicy columnPolicy = ColumnComposables.columnMeasurePolicy(top, start, composer, 0);
                int columnKeyHash = Long.hashCode(xt7.b(composer));
                uk3 columnLocals = composer.z();
                h03 columnModifier = fu7.c(composer, columnPadding);
                lq0 columnFactory = rp0.b();
                composer.d0();
                if (composer.D()) {
                    composer.k(columnFactory);
                } else {
                    composer.m0();
                }
                ja6.c(rp0.d(), composer, columnPolicy);
                ja6.c(rp0.f(), composer, columnLocals);
                Integer columnKey = columnKeyHash;
                ja6.c(rp0.c(), composer, columnKey);
                ja6.b(composer, rp0.a());
                ja6.c(rp0.e(), composer, columnModifier);
                i33 toolState = this.toolState;
                // Decides once per run whether the measurement section appears. The same toolState
                // value also drives the hint chain inside it.
                boolean measuring = ((AnnotationType) toolState.getValue()).isMeasurement();
                i33 calibratingState = calibrating;
                i33 annotationState = annotationValue;
                AnnotationType angle = AnnotationType.ANGLE;
                AnnotationType area = AnnotationType.AREA;
                State<Object> calibratingRef;
                State<Object> annotationRef;
                // Each branch opens its own a0 pair with a distinct integer key and closes it with
                // s(). Both branches therefore leave the composer at the same depth, which any new
                // branch must also do.
                if (measuring) {
                    // Measurement scale, unit chips and calibration controls
                    composer.a0(1210098934);
                    h03 measurePadding = al6.i(modifier, 16.0F, 0.0F, 2);
                    ColumnMeasurePolicy measurePolicy = ColumnComposables.columnMeasurePolicy(top, start, composer, 0);
                    int measureKeyHash = Long.hashCode(xt7.b(composer));
                    uk3 measureLocals = composer.z();
                    h03 measureModifier = fu7.c(composer, measurePadding);
                    lq0 measureFactory = rp0.b();
                    composer.d0();
                    if (composer.D()) {
                        composer.k(measureFactory);
                    } else {
                        composer.m0();
                    }
                    ja6.c(rp0.d(), composer, measurePolicy);
                    ja6.c(rp0.f(), composer, measureLocals);
                    Integer measureKey = measureKeyHash;
                    ja6.c(rp0.c(), composer, measureKey);
                    ja6.b(composer, rp0.a());
                    ja6.c(rp0.e(), composer, measureModifier);
                    ii3 scale = scaleFactor;
                    // Read once for the zero test. The formatted text calls scale.g() again rather
                    // than reusing this local.
                    float pixelScale = scale.g();
                    State<Object> unit = unitLabel;
                    String scaleText;
                    // A tiny non-zero factor such as 0.00001 still takes the formatted branch,
                    // where %.4f prints it as 0.0000.
                    if (pixelScale == 0.0F) {
                        composer.a0(-105217586);
                        scaleText = pn8.a(R.string.workspace_measure_uncalibrated, composer);
                        composer.s();
                    } else {
                        composer.a0(-105214432);
                        // Example: a factor of 0.0125 with unit label U gives the scale string
                        // followed by " 1 px = 0.0125 U". String.format uses the default locale,
                        // so the decimal separator can be a comma.
                        scaleText = pn8.a(R.string.workspace_measure_scale, composer)
                                + " 1 px = "
                                + String.format("%.4f", Arrays.copyOf(new Object[]{Float.valueOf(scale.g())}, 1)) + " "
                                + (String) unit.getValue();
                        composer.s();
                    }
                    hy4.b(scaleText, null, WorkspaceColors.foreground(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((Typography) composer.j(u55.a)).bodyMedium, composer, 384, 0, 131066);
                    AlignmentFunction unitAlignment = new AlignmentFunction(4);
                    RowMeasurePolicy unitRowPolicy = RowComposables.rowMeasurePolicy(new SpacedArrangement(6.0F, true, unitAlignment), centerVertically, composer, 54);
                    int unitRowKeyHash = Long.hashCode(xt7.b(composer));
                    uk3 unitRowLocals = composer.z();
                    h03 unitRowModifier = fu7.c(composer, modifier);
                    lq0 unitRowFactory = rp0.b();
                    composer.d0();
                    if (composer.D()) {
                        composer.k(unitRowFactory);
                    } else {
                        composer.m0();
                    }
                    ja6.c(rp0.d(), composer, unitRowPolicy);
                    ja6.c(rp0.f(), composer, unitRowLocals);
                    Integer unitRowKey = unitRowKeyHash;
                    ja6.c(rp0.c(), composer, unitRowKey);
                    ja6.b(composer, rp0.a());
                    ja6.c(rp0.e(), composer, unitRowModifier);
                    composer.a0(1850286751);
                    // One chip per entry, in the order MeasureUnits.labels() returns them. Since
                    // selection is string equality, a stored unit missing from the list leaves
                    // every chip unselected.
                    for (String unitName : (List<String>) MeasureUnits.labels()) {
                        boolean selectedUnit = Intrinsics.areEqual((String) unit.getValue(), unitName);
                        boolean unitChanged = composer.f(unitName);
                        SharedPreferences preferences = this.preferences;
                        // The | operator, unlike ||, runs composer.h(preferences) even when the
                        // unit name already reported a change. Both checks therefore run on every
                        // pass, in the same order.
                        boolean invalid = unitChanged | composer.h(preferences);
                        Object unitAction = composer.P();
                        if (invalid || unitAction == empty) {
                            // Captures this chip's unit name with the preferences, scale and unit
                            // handles. Each chip gets its own action, kept apart by the per-label
                            // change check.
                            unitAction = new ActionRunner(unitName, preferences, scale, unit, 3);
                            composer.j0(unitAction);
                        }
                        aj0.e(selectedUnit, (pv1) unitAction,
                                wt7.b(1014888664, new ChipLabelContent(unitName, 3), composer), null, false, null,
                                null, null, null, null, composer, 384, 4088);
                    }
                    // Closes the a0 opened before the chip loop. The r() after it closes the chip
                    // row.
                    composer.s();
                    composer.r();
                    AlignmentFunction buttonAlignment = new AlignmentFunction(4);
                    RowMeasurePolicy buttonRowPolicy = RowComposables.rowMeasurePolicy(new SpacedArrangement(8.0F, true, buttonAlignment), centerVertically, composer, 54);
                    int buttonRowKeyHash = Long.hashCode(xt7.b(composer));
                    uk3 buttonRowLocals = composer.z();
                    h03 buttonRowModifier = fu7.c(composer, modifier);
                    lq0 buttonRowFactory = rp0.b();
                    composer.d0();
                    if (composer.D()) {
                        composer.k(buttonRowFactory);
                    } else {
                        composer.m0();
                    }
                    ja6.c(rp0.d(), composer, buttonRowPolicy);
                    ja6.c(rp0.f(), composer, buttonRowLocals);
                    Integer buttonRowKey = buttonRowKeyHash;
                    ja6.c(rp0.c(), composer, buttonRowKey);
                    ja6.b(composer, rp0.a());
                    ja6.c(rp0.e(), composer, buttonRowModifier);
                    Object calibrateAction = composer.P();
                    // Built only once, with the calibrating, tool and pending-annotation handles.
                    // No change check is involved, because the handles themselves never change.
                    if (calibrateAction == empty) {
                        calibrateAction = new ThreeStateAction(calibratingState, toolState, annotationState, 2);
                        composer.j0(calibrateAction);
                    }
                    pv1 calibrateClick = (pv1) calibrateAction;
                    ThemeSpec calibrateContent = wt7.b(1877767300, new ToggleLabelContent(calibratingState, 0), composer);
                    // Kept for the hint chain below and for the tool buttons, which receive it as
                    // a handle.
                    calibratingRef = calibratingState;
                    nk7.c(calibrateClick, null, false, null, null, null, null, calibrateContent, composer, 805306374,
                            510);
                    // The in-progress annotation, if any. Example: an area with two points gets no
                    // Finish button, and the same area with three points gets one.
                    Annotation pending = (Annotation) annotationState.getValue();
                    if (pending != null) {
                        // An area needs at least three points before it can be finished
                        if (pending.type == area && pending.points.size() >= 3) {
                            composer.a0(234183877);
                            boolean pendingChanged = composer.h(pending);
                            Object finishAction = composer.P();
                            // The action is rebuilt when composer.h reports a different pending
                            // annotation, so the annotation it captured matches the one on screen.
                            if (!pendingChanged && finishAction != empty) {
                                // annotationRef is assigned on every path through this branch.
                                // Java's definite-assignment rule requires this before the hint
                                // chain and the tool buttons read it.
                                annotationRef = annotationState;
                            } else {
                                finishAction = new MultiStateAction(5, annotationState, annotations, pending, undoStack,
                                        redoStack);
                                annotationRef = annotationState;
                                composer.j0(finishAction);
                            }
                            nk7.a((pv1) finishAction, null, false, null, null, null, null, null,
                                    WorkspaceSingletons.finishAreaContent, composer, 805306368, 510);
                            composer.s();
                        } else {
                            // The two no-button cases share the key 234378960, so both emit the
                            // same empty a0/s pair.
                            annotationRef = annotationState;
                            composer.a0(234378960);
                            composer.s();
                        }
                    } else {
                        annotationRef = annotationState;
                        composer.a0(234378960);
                        composer.s();
                    }
                    composer.r();
                    int hintRes;
                    // Checked in this order: calibrating wins over any tool. Next comes the area
                    // tool, then the angle tool, and any other measurement tool gets the generic
                    // measure hint.
                    if ((Boolean) calibratingRef.getValue()) {
                        hintRes = R.string.workspace_calibrate_hint;
                    } else if ((AnnotationType) toolState.getValue() == area) {
                        hintRes = R.string.workspace_area_hint;
                    } else {
                        // For the angle tool, the first-point hint is shown while no annotation is
                        // pending. Once one exists, the follow-up angle hint replaces it.
                        hintRes = (AnnotationType) toolState.getValue() == angle
                                ? (Annotation) annotationRef.getValue() == null
                                ? R.string.workspace_angle_hint_first
                                : R.string.workspace_angle_hint
                                : R.string.workspace_measure_hint;
                    }
                    String hint = pn8.a(hintRes, composer);
                    hy4.b(hint, null, zk0.b(0.75F, WorkspaceColors.foreground()), 0L, null, 0L, null, 0L, 0, false,
                            0, 0, ((Typography) composer.j(u55.a)).bodyMedium, composer, 384, 0, 131066);
                    // Closes the measurement column. The s() after it closes the a0 opened at the
                    // top of the branch.
                    composer.r();
                    composer.s();
                } else {
                    // Even when the measurement section is skipped, both refs get the same
                    // handles, so later code can use them without checking.
                    annotationRef = annotationState;
                    calibratingRef = calibratingState;
                    composer.a0(1213272156);
                    composer.s();
                }
                i33 watermark = watermarkState;
                // The watermark text field is emitted only while this flag is on. The watermark
                // tool button further down uses the same flag as its active state.
                if (EvidenceCanvasUtils.booleanValue(watermark)) {
                    composer.a0(1213357220);
                    i33 text = textValue;
                    String watermarkText = (String) text.getValue();
                    h03 fieldModifier = al6.h(ih4.f(modifier), 16.0F, 4.0F);
                    Object textSetter = composer.P();
                    if (textSetter == empty) {
                        // Built once around textValue. Every edit in the field goes through this
                        // setter into that handle.
                        textSetter = new FieldSetter(text, 21);
                        composer.j0(textSetter);
                    }
                    se8.b(watermarkText, (rv1) textSetter, fieldModifier, false, null,
                            WorkspaceSingletons.watermarkLabel, null, null, null, null, null, null, null, null, true,
                            0, 0, null, null, composer, 1573296, 12582912, 8257464);
                    composer.s();
                } else {
                    composer.a0(1213805852);
                    composer.s();
                }
                Annotation selected = selectedAnnotation;
                AnnotationType callout = AnnotationType.CALLOUT;
                AnnotationType textType = AnnotationType.TEXT;
                Arrangement.Horizontal startArrangement = Arrangement.START;
                // With no selected annotation, only an empty a0/s pair with key 1213891225 is
                // emitted, and the selection row does not exist.
                if (selected == null) {
                    composer.a0(1213891225);
                    composer.s();
                } else {
                    AnnotationType selectedType = selected.type;
                    composer.a0(1213891226);
                    h03 selectionPadding = al6.i(ih4.f(modifier), 8.0F, 0.0F, 2);
                    RowMeasurePolicy selectionPolicy = RowComposables.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                    int selectionKeyHash = Long.hashCode(xt7.b(composer));
                    uk3 selectionLocals = composer.z();
                    h03 selectionModifier = fu7.c(composer, selectionPadding);
                    lq0 selectionFactory = rp0.b();
                    composer.d0();
                    if (composer.D()) {
                        composer.k(selectionFactory);
                    } else {
                        composer.m0();
                    }
                    ja6.c(rp0.d(), composer, selectionPolicy);
                    ja6.c(rp0.f(), composer, selectionLocals);
                    Integer selectionKey = selectionKeyHash;
                    ja6.c(rp0.c(), composer, selectionKey);
                    ja6.b(composer, rp0.a());
                    ja6.c(rp0.e(), composer, selectionModifier);
                    // The text and callout tests compare the same single enum value, so at most
                    // one of the two edit buttons appears.
                    if (selectedType == textType) {
                        composer.a0(1959932443);
                        boolean selectedChanged = composer.h(selected);
                        Object editText = composer.P();
                        // Rebuilt when the selected annotation changes, because the action
                        // captures that object together with the textInput and editingTextId
                        // handles.
                        if (selectedChanged || editText == empty) {
                            editText = new TextEditAction(selected, textInput, editingTextId, 1);
                            composer.j0(editText);
                        }
                        nk7.d((pv1) editText, null, false, null, null, null, WorkspaceSingletons.editTextContent,
                                composer, 805306368, 510);
                        composer.s();
                    } else {
                        composer.a0(1960234197);
                        composer.s();
                    }
                    if (selectedType == callout) {
                        composer.a0(1960313650);
                        boolean selectedChanged = composer.h(selected);
                        Object editCallout = composer.P();
                        if (selectedChanged || editCallout == empty) {
                            // Same pattern as the text edit, but with the callout handles and mode
                            // argument 0 instead of 1.
                            editCallout = new TextEditAction(selected, calloutText, editingCalloutId, 0);
                            composer.j0(editCallout);
                        }
                        nk7.d((pv1) editCallout, null, false, null, null, null,
                                WorkspaceSingletons.editCalloutContent, composer, 805306368, 510);
                        composer.s();
                    } else {
                        composer.a0(1960624053);
                        composer.s();
                    }
                    Object deleteAction = composer.P();
                    if (deleteAction == empty) {
                        // Built once from the annotation list, the id handle and both stacks.
                        // Unlike the edit actions, it holds no annotation object.
                        deleteAction = new HistoryAction(annotations, selectedId, undoStack, redoStack);
                        composer.j0(deleteAction);
                    }
                    nk7.d((pv1) deleteAction, null, false, null, null, null, WorkspaceSingletons.deleteContent,
                            composer, 805306374, 510);
                    // The weight of 1.0 takes the leftover row width, so the deselect button sits
                    // at the far end of the row.
                    SpacerComposables.spacer(composer, new WeightModifier(1.0F, true));
                    Object deselectAction = composer.P();
                    if (deselectAction == empty) {
                        // Built once around selectedId, with mode 20.
                        deselectAction = new StateAction(selectedId, 20);
                        composer.j0(deselectAction);
                    }
                    nk7.d((pv1) deselectAction, null, false, null, null, null, WorkspaceSingletons.deselectContent,
                            composer, 805306374, 510);
                    composer.r();
                    composer.s();
                }
                h03 toolbarPadding = al6.h(ih4.f(modifier), 8.0F, 4.0F);
                // The toolbar background is the foreground colour at 10% alpha inside a shape with
                // 12.0 rounded corners, with 4.0 padding applied after the background.
                h03 toolbarBackground = al6.g(vn6.a(c43.a(toolbarPadding,
                        zk0.b(0.1F, WorkspaceColors.foreground()), RoundedCornerShapes.roundedCornerShape(12.0F)), vn6.b(composer)), 4.0F);
                RowMeasurePolicy toolbarPolicy = RowComposables.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                int toolbarKeyHash = Long.hashCode(xt7.b(composer));
                uk3 toolbarLocals = composer.z();
                h03 toolbarModifier = fu7.c(composer, toolbarBackground);
                lq0 toolbarFactory = rp0.b();
                composer.d0();
                if (composer.D()) {
                    composer.k(toolbarFactory);
                } else {
                    composer.m0();
                }
                ja6.c(rp0.d(), composer, toolbarPolicy);
                ja6.c(rp0.f(), composer, toolbarLocals);
                Integer toolbarKey = toolbarKeyHash;
                ja6.c(rp0.c(), composer, toolbarKey);
                ja6.b(composer, rp0.a());
                ja6.c(rp0.e(), composer, toolbarModifier);
                composer.a0(-746512935);
                // Colours come from AnnotationColors.values. Their labels are read from
                // AnnotationColors.names at the same index, so names needs an entry for every
                // colour.
                Iterator colorIterator = ((Iterable) AnnotationColors.values).iterator();
                int colorIndex = 0;
                ji3 colorSelection;
                while (true) {
                    boolean hasNext = colorIterator.hasNext();
                    // Copied before the hasNext test so the variable is set even when the colour
                    // list is empty. After the loop, the colour icon and the auto-redact action
                    // use it.
                    colorSelection = strokeColor;
                    if (!hasNext) {
                        break;
                    }
                    Object next = colorIterator.next();
                    int nextIndex = colorIndex + 1;
                    // Only true after the int index wraps past Integer.MAX_VALUE, which throws
                    // before any bad index is used.
                    if (colorIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int color = ((Number) next).intValue();
                    String colorName = pn8.a(((Number) AnnotationColors.names.get(colorIndex)).intValue(), composer);
                    h03 swatchShape = qr7.a(al6.g(ih4.o(modifier, 38.0F), 4.0F), RoundedCornerShapes.circleShape());
                    h03 swatchFill = c43.b(dt7.b(color), swatchShape);
                    // Example: with strokeColor holding the swatch's colour, the border is 3.0
                    // wide. Every other swatch gets width 0.0, so only one swatch shows a border,
                    // unless values lists the same colour twice.
                    float borderWidth = colorSelection.g() == color ? 3.0F : 0.0F;
                    long borderColor;
                    // The swatch at position 7, which is the eighth, takes zk0.b for its border
                    // colour. Every other swatch uses the workspace foreground colour.
                    if (colorIndex == 7) {
                        borderColor = zk0.b;
                    } else {
                        borderColor = WorkspaceColors.foreground();
                    }
                    h03 swatch = jj7.a(swatchFill, borderWidth, borderColor, RoundedCornerShapes.circleShape());
                    // Keyed on the int colour, so each swatch keeps its own action. A swatch whose
                    // colour changes gets a fresh action capturing the new value.
                    boolean colorChanged = composer.d(color);
                    Object pickColor = composer.P();
                    if (colorChanged || pickColor == empty) {
                        // Mode 0 makes this SwatchAction work on the colour handle. The weight
                        // buttons build the same class with mode 1.
                        pickColor = new SwatchAction(color, colorSelection, annotations, selectedId, undoStack,
                                redoStack, 0);
                        composer.j0(pickColor);
                    }
                    BoxComposables.box(m86.d(swatch, false, colorName, (pv1) pickColor, 13), composer, 0);
                    colorIndex = nextIndex;
                }
                composer.s();
                Object colorPicker = composer.P();
                if (colorPicker == empty) {
                    i33 colorStateRef = colorState;
                    // Built once around colorState with mode 21. The icon content reads
                    // colorSelection, so it shows the current stroke colour.
                    colorPicker = new StateAction(colorStateRef, 21);
                    composer.j0(colorPicker);
                }
                IconButtonComposables.iconButton((pv1) colorPicker, null, false, null, null,
                        wt7.b(-1534673688, new ColorIconContent(colorSelection, 1), composer), composer, 1572870, 62);
                h03 firstDivider = al6.i(ih4.g(modifier, 24.0F), 4.0F, 0.0F, 2);
                DividerComposables.verticalDivider(firstDivider, 0.0F, WorkspaceColors.divider(), composer, 390, 2);
                composer.a0(-746475606);
                int weightIndex = 0;
                // The three labels are listed in thin, medium, thick order. That order fixes the
                // weights, because each weight is the zero-based index plus one.
                for (Object weightName : CollectionsKt.listOf(new Integer[]{R.string.workspace_line_weight_thin,
                        R.string.workspace_line_weight_medium,
                        R.string.workspace_line_weight_thick})) {
                    // Example: index 0 gives weight 1 for thin, and index 2 gives weight 3 for
                    // thick. weightIndex is then advanced to this value at the end of the pass.
                    int weight = weightIndex + 1;
                    if (weightIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String weightLabel = pn8.a(((Number) weightName).intValue(), composer);
                    h03 weightShape = qr7.a(ih4.o(modifier, 38.0F), RoundedCornerShapes.circleShape());
                    ji3 weightSelection = lineWeightSelection;
                    long weightBackground;
                    if (weightSelection.g() == weight) {
                        composer.a0(689005004);
                        // The selected weight gets the theme's primary colour at 35% alpha. Every
                        // other weight button uses zk0.l.
                        weightBackground = zk0.b(0.35F, ((ColorScheme) composer.j(il0.a)).primary);
                        composer.s();
                    } else {
                        composer.a0(689005988);
                        composer.s();
                        weightBackground = zk0.l;
                    }
                    h03 weightFill = c43.b(weightBackground, weightShape);
                    // Keyed on the weight, so each of the three buttons keeps its own
                    // SwatchAction.
                    boolean weightChanged = composer.d(weight);
                    Object pickWeight = composer.P();
                    if (weightChanged || pickWeight == empty) {
                        pickWeight = new SwatchAction(weight, weightSelection, annotations, selectedId, undoStack,
                                redoStack, 1);
                        composer.j0(pickWeight);
                    }
                    h03 weightButton = m86.d(weightFill, false, weightLabel, (pv1) pickWeight, 13);
                    BoxLayoutPolicy weightBoxPolicy = BoxComposables.boxMeasurePolicy(Alignment.CENTER, false);
                    int weightBoxKeyHash = Long.hashCode(xt7.b(composer));
                    uk3 weightBoxLocals = composer.z();
                    h03 weightBoxModifier = fu7.c(composer, weightButton);
                    lq0 weightBoxFactory = rp0.b();
                    composer.d0();
                    if (composer.D()) {
                        composer.k(weightBoxFactory);
                    } else {
                        composer.m0();
                    }
                    ja6.c(rp0.d(), composer, weightBoxPolicy);
                    ja6.c(rp0.f(), composer, weightBoxLocals);
                    Integer weightBoxKey = weightBoxKeyHash;
                    ja6.c(rp0.c(), composer, weightBoxKey);
                    ja6.b(composer, rp0.a());
                    ja6.c(rp0.e(), composer, weightBoxModifier);
                    // Dot whose size grows with the line weight
                    h03 weightSample = qr7.a(ih4.o(modifier, weight * 4 + 4), RoundedCornerShapes.circleShape());
                    BoxComposables.box(c43.b(WorkspaceColors.foreground(), weightSample), composer, 0);
                    composer.r();
                    weightIndex = weight;
                }
                composer.s();
                AnnotationType fillType;
                // The fill button shows when either the current tool or the selected annotation's
                // type is fillable. With no selection, or a selection with a null type, only the
                // tool counts.
                if (!((AnnotationType) toolState.getValue()).isFillable()
                        && (selected == null || (fillType = selected.type) == null || !fillType.isFillable())) {
                    composer.a0(-1664437160);
                    composer.s();
                } else {
                    composer.a0(-1665033941);
                    Object fillAction = composer.P();
                    if (fillAction == empty) {
                        // Built once around fillEnabled, the annotation list, the id handle and
                        // both stacks. Its icon content reads fillEnabled.
                        fillAction = new MultiStateAction(fillEnabled, annotations, selectedId, undoStack, redoStack);
                        composer.j0(fillAction);
                    }
                    IconButtonComposables.iconButton((pv1) fillAction, null, false, null, null,
                            wt7.b(52341763, new StateIconContent(fillEnabled, 4), composer), composer, 1572870, 62);
                    composer.s();
                }
                // Closes the colour and weight toolbar row. The action row below is a separate
                // container.
                composer.r();
                h03 actionsScroll = vn6.a(ih4.f(modifier), vn6.b(composer));
                RowMeasurePolicy actionsPolicy = RowComposables.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                int actionsKeyHash = Long.hashCode(xt7.b(composer));
                uk3 actionsLocals = composer.z();
                h03 actionsModifier = fu7.c(composer, actionsScroll);
                lq0 actionsFactory = rp0.b();
                composer.d0();
                if (composer.D()) {
                    composer.k(actionsFactory);
                } else {
                    composer.m0();
                }
                ja6.c(rp0.d(), composer, actionsPolicy);
                ja6.c(rp0.f(), composer, actionsLocals);
                Integer actionsKey = actionsKeyHash;
                ja6.c(rp0.c(), composer, actionsKey);
                ja6.b(composer, rp0.a());
                ja6.c(rp0.e(), composer, actionsModifier);
                k82 undoIcon = ToolbarIcons.undo();
                // The fourth ToolButton argument gets this flag, so undo is offered only while
                // undoStack holds entries. Redo does the same with redoStack.
                boolean canUndo = !undoStack.isEmpty();
                Object undoAction = composer.P();
                if (undoAction == empty) {
                    // Undo and redo use the same HistoryAction class with the two stacks in
                    // swapped positions and modes 1 and 2. Undo passes redoStack first, and redo
                    // passes undoStack first.
                    undoAction = new HistoryAction(redoStack, annotations, undoStack, selectedId, 1);
                    composer.j0(undoAction);
                }
                EvidenceCanvasUtils.ToolButton(undoIcon, R.string.workspace_undo, false, canUndo,
                        (pv1) undoAction, composer, 24960, 0);
                k82 redoIcon = ToolbarIcons.redo();
                boolean canRedo = !redoStack.isEmpty();
                Object redoAction = composer.P();
                if (redoAction == empty) {
                    redoAction = new HistoryAction(undoStack, annotations, redoStack, selectedId, 2);
                    composer.j0(redoAction);
                }
                EvidenceCanvasUtils.ToolButton(redoIcon, R.string.workspace_redo, false, canRedo,
                        (pv1) redoAction, composer, 24960, 0);
                ii3 zoomState = zoom;
                // Example: a zoom of 1.0 hides the fit button, and 1.5 shows it. The single s()
                // after the if/else closes whichever a0 was opened.
                if (EvidenceCanvasUtils.readFloat(zoomState) > 1.0F) {
                    composer.a0(-1853586735);
                    k82 fitIcon = ToolbarIcons.fitScreen();
                    Object fitAction = composer.P();
                    if (fitAction == empty) {
                        fitAction = new ZoomFitAction(zoomState, panOffset, 0);
                        composer.j0(fitAction);
                    }
                    EvidenceCanvasUtils.ToolButton(fitIcon, R.string.workspace_zoom_fit, false, false,
                            (pv1) fitAction, composer, 24960, 8);
                } else {
                    composer.a0(-1626506303);
                }
                composer.s();
                h03 secondDivider = al6.i(ih4.g(modifier, 24.0F), 4.0F, 0.0F, 2);
                DividerComposables.verticalDivider(secondDivider, 0.0F, WorkspaceColors.divider(), composer, 390, 2);
                k82 enhanceIcon = ToolbarIcons.autoFixHigh();
                i33 enhance = enhanceState;
                // Read once as the button's active flag. The StateAction built with mode 22 works
                // on the same handle.
                boolean enhanced = (Boolean) enhance.getValue();
                Object enhanceAction = composer.P();
                if (enhanceAction == empty) {
                    enhanceAction = new StateAction(enhance, 22);
                    composer.j0(enhanceAction);
                }
                EvidenceCanvasUtils.ToolButton(enhanceIcon, R.string.workspace_enhance, enhanced, false,
                        (pv1) enhanceAction, composer, 24576, 8);
                k82 rotateIcon = ToolbarIcons.rotateRight();
                Object rotateAction = composer.P();
                if (rotateAction == empty) {
                    rotateAction = new StateAction(transformState, 23);
                    composer.j0(rotateAction);
                }
                // Rotate passes false in the active position because it has no lasting on/off
                // state to show.
                EvidenceCanvasUtils.ToolButton(rotateIcon, R.string.workspace_rotate, false, false,
                        (pv1) rotateAction, composer, 24960, 8);
                k82 flipIcon = ToolbarIcons.flip();
                // Flip and grayscale read their active flags from the current transform state.
                // Their actions, modes 24 and 25, work on the same transform handle.
                boolean flipped = EvidenceCanvasUtils.currentState(transformState).isFlipped();
                Object flipAction = composer.P();
                if (flipAction == empty) {
                    flipAction = new StateAction(transformState, 24);
                    composer.j0(flipAction);
                }
                EvidenceCanvasUtils.ToolButton(flipIcon, R.string.workspace_flip, flipped, false,
                        (pv1) flipAction, composer, 24576, 8);
                k82 grayscaleIcon = ToolbarIcons.contrast();
                boolean grayscale = EvidenceCanvasUtils.currentState(transformState).isGrayscale();
                Object grayscaleAction = composer.P();
                if (grayscaleAction == empty) {
                    grayscaleAction = new StateAction(transformState, 25);
                    composer.j0(grayscaleAction);
                }
                EvidenceCanvasUtils.ToolButton(grayscaleIcon, R.string.workspace_grayscale, grayscale,
                        false, (pv1) grayscaleAction, composer, 24576, 8);
                k82 perspectiveIcon = ToolbarIcons.transform();
                // Active while a perspective is set. The crop button does the same with getCrop.
                boolean hasPerspective = EvidenceCanvasUtils.currentState(transformState).getPerspective() != null;
                Object perspectiveAction = composer.P();
                if (perspectiveAction == empty) {
                    // Perspective and crop build the same TransformToolAction from the same five
                    // handles, and differ only in the final 0 or 1.
                    TransformToolAction action = new TransformToolAction(selectedId, transformState,
                            backupState, cornersState, modeState, 0);
                    composer.j0(action);
                    perspectiveAction = action;
                }
                EvidenceCanvasUtils.ToolButton(perspectiveIcon, R.string.workspace_perspective,
                        hasPerspective, false, (pv1) perspectiveAction, composer, 24576, 8);
                k82 cropIcon = ToolbarIcons.crop();
                boolean hasCrop = EvidenceCanvasUtils.currentState(transformState).getCrop() != null;
                Object cropAction = composer.P();
                if (cropAction == empty) {
                    TransformToolAction action = new TransformToolAction(selectedId, transformState,
                            backupState, cornersState, modeState, 1);
                    composer.j0(action);
                    cropAction = action;
                }
                pv1 cropClick = (pv1) cropAction;
                // Fifteen entries whose order is the button order in the row.
                Triple[] tools = new Triple[15];
                EvidenceCanvasUtils.ToolButton(cropIcon, R.string.workspace_crop, hasCrop, false,
                        cropClick, composer, 24576, 8);
                DividerComposables.verticalDivider(al6.i(ih4.g(modifier, 24.0F), 4.0F, 0.0F, 2), 0.0F, WorkspaceColors.divider(), composer, 390,
                        2);
                tools[0] = new Triple(AnnotationType.SELECT, ToolbarIcons.panTool(), R.string.workspace_tool_select);
                tools[1] = new Triple(AnnotationType.DRAW, ToolbarIcons.draw(), R.string.workspace_tool_draw);
                tools[2] = new Triple(AnnotationType.HIGHLIGHT, ToolbarIcons.highlight(), R.string.workspace_tool_highlight);
                tools[3] = new Triple(AnnotationType.REDACT, ToolbarIcons.hideSource(), R.string.workspace_tool_redact);
                tools[4] = new Triple(AnnotationType.BLUR, ToolbarIcons.blurOn(), R.string.workspace_tool_blur);
                tools[5] = new Triple(AnnotationType.PIXELATE, ToolbarIcons.gridOn(), R.string.workspace_tool_pixelate);
                tools[6] = new Triple(AnnotationType.RECT, ToolbarIcons.cropSquare(), R.string.workspace_tool_rect);
                tools[7] = new Triple(AnnotationType.OVAL, ToolbarIcons.circle(), R.string.workspace_tool_oval);
                tools[8] = new Triple(AnnotationType.ARROW, ToolbarIcons.arrowForward(), R.string.workspace_tool_arrow);
                tools[9] = new Triple(AnnotationType.STAR, ToolbarIcons.star(), R.string.workspace_tool_star);
                tools[10] = new Triple(AnnotationType.MEASURE, ToolbarIcons.straighten(), R.string.workspace_tool_measure);
                tools[11] = new Triple(area, ToolbarIcons.squareFoot(), R.string.workspace_tool_area);
                tools[12] = new Triple(angle, ToolbarIcons.architecture(), R.string.workspace_tool_angle);
                tools[13] = new Triple(textType, ToolbarIcons.textFields(), R.string.workspace_tool_text);
                tools[14] = new Triple(callout, ToolbarIcons.comment(), R.string.workspace_tool_callout);
                Iterable toolList = (Iterable) CollectionsKt.listOf(tools);
                ArrayList visibleTools = new ArrayList<>();
                Iterator toolIterator = toolList.iterator();
                boolean advanced;
                // Advanced tools are only listed when they are enabled
                while (true) {
                    boolean hasNext = toolIterator.hasNext();
                    // Assigned before the hasNext test, like colorSelection, so the auto-redact
                    // check after the loop always has a value.
                    advanced = advancedToolsEnabled;
                    if (!hasNext) {
                        break;
                    }
                    Object candidate = toolIterator.next();
                    // Example: with advancedToolsEnabled false, every entry whose type reports
                    // isAdvanced() is skipped, and the rest keep their relative order.
                    if (((AnnotationType) ((Triple) candidate).getFirst()).isAdvanced() && !advanced) {
                        continue;
                    }
                    visibleTools.add(candidate);
                }
                composer.a0(-1853482752);
                int toolCount = visibleTools.size();
                int toolIndex = 0;
                // An index loop over visibleTools, which is fully built before the loop starts.
                while (toolIndex < toolCount) {
                    Object entry = visibleTools.get(toolIndex);
                    toolIndex++;
                    Triple tool = (Triple) entry;
                    AnnotationType type = (AnnotationType) tool.getFirst();
                    k82 icon = (k82) tool.getSecond();
                    int label = ((Number) tool.getThird()).intValue();
                    // Compared by identity of the enum constant, so exactly the button for the
                    // current tool is marked active.
                    boolean active = (AnnotationType) toolState.getValue() == type;
                    // Keyed on the ordinal, so each tool button keeps its own action. A different
                    // type at the same position rebuilds it.
                    boolean typeChanged = composer.d(type.ordinal());
                    Object selectToolAction = composer.P();
                    if (typeChanged || selectToolAction == empty) {
                        // Besides the tool type, the action receives the tool, pending-annotation,
                        // calibration and id handles, so picking a tool can update all of them.
                        selectToolAction = new MultiStateAction(type, toolState, annotationRef, calibratingRef,
                                selectedId, 4);
                        composer.j0(selectToolAction);
                    }
                    EvidenceCanvasUtils.ToolButton(icon, label, active, false, (pv1) selectToolAction,
                            composer, 0, 8);
                }
                composer.s();
                // The auto-redact button exists only when advanced tools are enabled. Otherwise an
                // empty a0/s pair is emitted.
                if (advanced) {
                    composer.a0(-1622863214);
                    // Both strings are resolved here and captured by the action. A change in
                    // either string, found by composer.f, rebuilds the action.
                    String foundText = pn8.a(R.string.workspace_auto_redact_found, composer);
                    String noneText = pn8.a(R.string.workspace_auto_redact_none, composer);
                    // The icon and the idle flag both come from autoRedactScanning. They always flip
                    // together.
                    k82 autoRedactIcon = ((Boolean) autoRedactScanning.getValue()).booleanValue() ? ToolbarIcons.hourglassTop() : ToolbarIcons.autoAwesome();
                    boolean idle = !(Boolean) autoRedactScanning.getValue();
                    i33 redactState = workingBitmap;
                    boolean redactChanged = composer.f(redactState);
                    CoroutineScope scope = this.scope;
                    // The | operator keeps all four change checks running on every pass, in the
                    // same order.
                    boolean invalid = redactChanged | composer.h(scope) | composer.f(noneText) | composer.f(foundText);
                    Object autoRedact = composer.P();
                    if (invalid || autoRedact == empty) {
                        // Receives the scope, the scanning and message handles, the working
                        // bitmap, both captured strings, the history stacks, the annotation list,
                        // the stroke colour and the tool handle.
                        autoRedact = new AutoRedactAction(scope, autoRedactScanning, redactState, noneText, foundText,
                                autoRedactMessage, undoStack, annotations, redoStack, colorSelection, toolState);
                        composer.j0(autoRedact);
                    }
                    EvidenceCanvasUtils.ToolButton(autoRedactIcon, R.string.workspace_auto_redact, false,
                            idle, (pv1) autoRedact, composer, 384, 0);
                    composer.s();
                } else {
                    composer.a0(-1621341951);
                    composer.s();
                }
                k82 watermarkIcon = ToolbarIcons.brandingWatermark();
                boolean watermarkOn = EvidenceCanvasUtils.booleanValue(watermark);
                Object watermarkAction = composer.P();
                if (watermarkAction == empty) {
                    // Built once with the watermark and tool handles and mode 0.
                    watermarkAction = new WatermarkAction(watermark, toolState, 0);
                    composer.j0(watermarkAction);
                }
                EvidenceCanvasUtils.ToolButton(watermarkIcon, R.string.workspace_watermark, watermarkOn,
                        false, (pv1) watermarkAction, composer, 24576, 8);
                k82 infoIcon = ToolbarIcons.info();
                i33 infoStamp = infoStampState;
                // The same readEnabled value drives both the button's active flag and the
                // stamp-corner check below.
                boolean infoOn = EvidenceCanvasUtils.readEnabled(infoStamp);
                Object infoAction = composer.P();
                if (infoAction == empty) {
                    infoAction = new StateAction(infoStamp, 26);
                    composer.j0(infoAction);
                }
                EvidenceCanvasUtils.ToolButton(infoIcon, R.string.workspace_info_stamp, infoOn, false,
                        (pv1) infoAction, composer, 24576, 8);
                // The stamp-corner button exists only while the info stamp is on. The s() after
                // the if/else closes either a0.
                if (EvidenceCanvasUtils.readEnabled(infoStamp)) {
                    composer.a0(-1853401284);
                    k82 cornerIcon = ToolbarIcons.callMade();
                    Object cornerAction = composer.P();
                    if (cornerAction == empty) {
                        ji3 corner = stampCorner;
                        // Built once around the stampCorner int handle with mode 1.
                        cornerAction = new IntStateAction(corner, 1);
                        composer.j0(cornerAction);
                    }
                    EvidenceCanvasUtils.ToolButton(cornerIcon, R.string.workspace_stamp_corner, false,
                            false, (pv1) cornerAction, composer, 24960, 8);
                } else {
                    composer.a0(-1620746751);
                }
                composer.s();
                // In order, these close the action row, then the outer column, and the final s()
                // closes the a0 with key 1924296327.
                composer.r();
                composer.r();
                composer.s();
            } else {
                // Crop / perspective editing controls
                composer.a0(1924241457);
                // The transform branch builds its own column and shares none of the toolbar state.
                h03 columnPadding = al6.h(modifier, 16.0F, 8.0F);
                ColumnMeasurePolicy columnPolicy = ColumnComposables.columnMeasurePolicy(top, start, composer, 0);
                int columnKeyHash = Long.hashCode(xt7.b(composer));
                uk3 columnLocals = composer.z();
                h03 columnModifier = fu7.c(composer, columnPadding);
                lq0 columnFactory = rp0.b();
                composer.d0();
                if (composer.D()) {
                    composer.k(columnFactory);
                } else {
                    composer.m0();
                }
                ja6.c(rp0.d(), composer, columnPolicy);
                ja6.c(rp0.f(), composer, columnLocals);
                Integer columnKey = columnKeyHash;
                ja6.c(rp0.c(), composer, columnKey);
                ja6.b(composer, rp0.a());
                ja6.c(rp0.e(), composer, columnModifier);
                // Only PERSPECTIVE gets the perspective hint. Every other mode falls through to
                // the crop hint.
                String hint = pn8.a(transformMode == TransformMode.PERSPECTIVE
                        ? R.string.workspace_perspective_hint
                        : R.string.workspace_crop_hint, composer);
                hy4.b(hint, null, zk0.b(0.8F, WorkspaceColors.foreground()), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((Typography) composer.j(u55.a)).bodyMedium, composer, 384, 0, 131066);
                AlignmentFunction buttonAlignment = new AlignmentFunction(4);
                RowMeasurePolicy buttonRowPolicy = RowComposables.rowMeasurePolicy(new SpacedArrangement(8.0F, true, buttonAlignment), centerVertically, composer, 54);
                int buttonRowKeyHash = Long.hashCode(xt7.b(composer));
                uk3 buttonRowLocals = composer.z();
                h03 buttonRowModifier = fu7.c(composer, modifier);
                lq0 buttonRowFactory = rp0.b();
                composer.d0();
                if (composer.D()) {
                    composer.k(buttonRowFactory);
                } else {
                    composer.m0();
                }
                ja6.c(rp0.d(), composer, buttonRowPolicy);
                ja6.c(rp0.f(), composer, buttonRowLocals);
                Integer buttonRowKey = buttonRowKeyHash;
                ja6.c(rp0.c(), composer, buttonRowKey);
                ja6.b(composer, rp0.a());
                ja6.c(rp0.e(), composer, buttonRowModifier);
                // Keyed on the mode's ordinal, so switching between crop and perspective rebuilds
                // reset with the new mode and the corners handle.
                boolean modeChanged = composer.d(transformMode.ordinal());
                Object resetAction = composer.P();
                if (modeChanged || resetAction == empty) {
                    resetAction = new ModeAction(21, transformMode, cornersState);
                    composer.j0(resetAction);
                }
                nk7.c((pv1) resetAction, null, false, null, null, null, null, WorkspaceSingletons.resetContent,
                        composer, 805306368, 510);
                // The spacer's weight pushes cancel and apply to the end of the row, leaving reset
                // at the start.
                SpacerComposables.spacer(composer, new WeightModifier(1.0F, true));
                Object cancelAction = composer.P();
                if (cancelAction == empty) {
                    // Cancel and apply are built once and capture the mode, adjustments, corners and
                    // backup handles they first saw.
                    cancelAction = new ThreeStateAction(backupState, transformState, modeState, 1);
                    composer.j0(cancelAction);
                }
                nk7.d((pv1) cancelAction, null, false, null, null, null, WorkspaceSingletons.cancelContent, composer,
                        805306374, 510);
                Object applyAction = composer.P();
                if (applyAction == empty) {
                    // Built once from the mode, transform, corners and backup handles. It receives
                    // the same four handles as cancel, in a different order.
                    ActionRunner runner = new ActionRunner(modeState, transformState, cornersState, backupState, 2);
                    composer.j0(runner);
                    applyAction = runner;
                }
                nk7.a((pv1) applyAction, null, false, null, null, null, null, null, WorkspaceSingletons.applyContent,
                        composer, 805306374, 510);
                // Close the button row, then the column, then the a0 with key 1924241457.
                composer.r();
                composer.r();
                composer.s();
            }
        } else {
            // Skip path: nothing is emitted, and d still returns the same UnitValue.INSTANCE as
            // the full path.
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
