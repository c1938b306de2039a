package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ObservationEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A click that runs [action]. */
private fun click(action: () -> Unit) = object : ClickCallback {
    override fun invoke(): Any {
        action()
        return Unit
    }
}

/** What a touch-down on the editor's canvas starts (EvidenceCanvasUtils.handleToolGesture's answer). */
sealed class TouchStart

/** A touch-down that starts a new mark (SELECT), closes something (DISMISS) or does nothing (NONE). */
class ActionKind private constructor(private val name: String) : TouchStart() {
    override fun toString() = name

    companion object {
        @JvmField val SELECT = ActionKind("SELECT")
        @JvmField val NONE = ActionKind("NONE")
        @JvmField val DISMISS = ActionKind("DISMISS")
    }
}

/** Resizing the selected mark by its corner handle: the mark, its index and its bounds' corners (packed, 0..1). */
data class AnnotationHit(@JvmField val annotation: Annotation, @JvmField val index: Int, @JvmField val topLeft: Long, @JvmField val bottomRight: Long) : TouchStart()

/** Moving the touched mark: where the touch started and the list before the move. */
data class AnnotationDrag(@JvmField val start: Long, @JvmField val before: ListSnapshot) : TouchStart()

/** Panning the zoomed canvas from this pan offset. */
data class CanvasPan(@JvmField val start: Long) : TouchStart()

/** The perspective and crop tools' points before either is used: the whole image. */
object ToolDefaults {
    @JvmField val FULL_IMAGE_CORNERS: List<*> = EvidenceCanvasUtils.createDefaultPoints(0.0f)
}

/** The editor's adjustment effect: the working copy with its adjustments applied; the view goes back to fit (zoom 1, no pan). */
class AdjustmentEffect(
    private val zoom: BitmapLoader,
    private val pan: MutableStateCell<*>,
    private val working: Bitmap,
    private val adjustments: MutableStateCell<*>,
    private val adjusted: MutableStateCell<*>,
    continuation: Any?,
) : EffectBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        adjusted.value = AnnotationRenderer.applyEdits(working, adjustments.value as AdjustmentSettings)
        zoom.floatValue = 1.0f
        pan.value = PackedCoords(0L)
        return Unit
    }
}

/** The editor's render effect (case 10): the blur and pixelate regions drawn into the adjusted image for the preview. */
class RegionEffect(
    private val regions: List<*>,
    private val adjusted: MutableStateCell<*>,
    private val rendered: MutableStateCell<*>,
    continuation: Any?,
    private val caseIndex: Int,
) : EffectBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        rendered.value = AnnotationRenderer.applyRegionEffects(adjusted.value as Bitmap, regions)
        return Unit
    }
}

/** A tool button's face: its icon and label, marked when the tool is selected. */
class ToolButtonContent(val icon: ToolIcon, val labelRes: Int, val enabled: Boolean, val selected: Boolean) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val label = (composer as Composer).context().getString(labelRes)
        IconComposables.icon(icon as k82, label, null, if (selected) Color.YELLOW.toLong() else Color.WHITE.toLong(), composer, 0, 4)
        return Unit
    }
}

/** The editor dialogs' titles. */
object EditorSingletons {
    private fun text(words: String) = object : ComposableLambda {
        override fun invoke(composer: Any?, changed: Any?): Any {
            WorkspaceContent.text(composer as Composer, words)
            return Unit
        }
    }

    @JvmField val colorDialogTitle = text("Choose a colour")
    @JvmField val listDialogTitle = text("Callout label and finding")
    @JvmField val measureDialogTitle = text("Calibrate: length of the line")
    @JvmField val messageDialogTitle = text("Evidence editor")
    @JvmField val calibrationDialogTitle = text("Edited copy")
    @JvmField val calibrationDialogText = text("This image is an edited copy. Restore its original image with the marks as editable layers?")
}

/** The text dialog's title. */
class EditTitleContent(val editing: Boolean, val caseIndex: Int, unused: Byte) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        WorkspaceContent.text(composer as Composer, if (editing) "Edit text" else "Add text")
        return Unit
    }
}

/** A message dialog's text. */
class MessageContent(val message: String, val caseIndex: Int) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        WorkspaceContent.text(composer as Composer, message)
        return Unit
    }
}

/**
 * A dialog part over one state, chosen by caseIndex: 5 the measurement dialog's Cancel, 6 the
 * layers prompt's Not now, 7 the message's OK, 8 the text dialog's field, 9 the callout dialog's Done.
 */
class StateLambdaContent(val state: MutableStateCell<*>, val caseIndex: Int) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        composer as Composer
        when (caseIndex) {
            8 -> WorkspaceContent.field(composer, "Text", state)
            else -> WorkspaceContent.button(composer, if (caseIndex == 5) "Cancel" else if (caseIndex == 6) "Not now" else if (caseIndex == 7) "OK" else "Done",
                StateClearAction(state, if (caseIndex == 6) 28 else 27))
        }
        return Unit
    }
}

/** A dialog part over two states: 1 the length field (in the unit), 2 the text dialog's Cancel. */
class StatePairContent(val first: MutableStateCell<*>, val second: MutableStateCell<*>, val caseIndex: Int) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        composer as Composer
        if (caseIndex == 1) {
            WorkspaceContent.field(composer, "Length (${second.value})", first)
        } else {
            WorkspaceContent.button(composer, "Cancel", TextEditDismiss(first, second, 1))
        }
        return Unit
    }
}

/** Closes the text dialog: no position for a new text, no text being edited. */
class TextEditDismiss(val position: MutableStateCell<*>, val editingId: MutableStateCell<*>, val caseIndex: Int) : ClickCallback {
    override fun invoke(): Any {
        position.value = null
        editingId.value = null
        return Unit
    }
}

/** Closes a dialog held by a flag (0) or a value (1). */
class StateResetAction(val state: MutableStateCell<*>, val caseIndex: Int) : ClickCallback {
    override fun invoke(): Any {
        state.value = if (caseIndex == 0) false else null
        return Unit
    }
}

/** Closes the measurement (27), layers (28) or message (29) dialog. */
class StateClearAction(val state: MutableStateCell<*>, val caseIndex: Int) : ClickCallback {
    override fun invoke(): Any {
        state.value = if (caseIndex == 28) false else null
        return Unit
    }
}

/** The calibration dialog's OK: the typed real length of the measured line sets the scale (units per pixel). */
class MeasureInputContent(
    val measured: Float, val input: MutableStateCell<*>, val scale: BitmapLoader, val inputError: MutableStateCell<*>, val dialog: MutableStateCell<*>,
) : ComposableContent, ClickCallback {
    override fun invoke(composer: Any?, changed: Any?): Any {
        composer as Composer
        if (inputError.value == true) WorkspaceContent.text(composer, "Enter a length above 0.")
        WorkspaceContent.button(composer, "OK", this)
        return Unit
    }

    override fun invoke(): Any {
        val length = (input.value as String).trim().replace(',', '.').toFloatOrNull()
        if (length == null || length <= 0f || measured <= 0f) {
            inputError.value = true
        } else {
            scale.floatValue = length / measured
            inputError.value = false
            dialog.value = null
        }
        return Unit
    }
}

/** The colour dialog's picker: the palette's colours (each sets hue, saturation and brightness) and the colour now chosen. */
class HsvPickerContent(val color: Int, val hue: BitmapLoader, val saturation: BitmapLoader, val brightness: BitmapLoader) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        composer as Composer
        WorkspaceContent.text(composer, String.format("#%06X", color and 0xFFFFFF))
        AnnotationRenderer.colors.forEachIndexed { i, preset ->
            WorkspaceContent.button(composer, composer.context().getString(AnnotationRenderer.colorNameResIds[i] as Int), click {
                val hsv = FloatArray(3)
                Color.colorToHSV(preset as Int, hsv)
                hue.floatValue = hsv[0]
                saturation.floatValue = hsv[1]
                brightness.floatValue = hsv[2]
            })
        }
        return Unit
    }
}

/** The colour dialog's OK: hands the chosen colour on. */
class ColorActionContent(val color: Int, val caseIndex: Int, val onColorSelected: Deferred) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        WorkspaceContent.button(composer as Composer, "OK", click { onColorSelected.invoke(color) })
        return Unit
    }
}

/** Re-runs EvidenceCanvasUtils.ColorSwatch with its arguments. */
class ColorSwatchRestart(val color: Int, val onDismiss: ClickCallback, val onColorSelected: Deferred, val changed: Int) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        EvidenceCanvasUtils.ColorSwatch(color, onDismiss, onColorSelected, composer as Composer, this.changed or 1)
        return Unit
    }
}

/** Re-runs EvidenceCanvasUtils.EvidenceEditorScreen with its arguments. */
class EvidenceEditorScreenRestart(
    val bitmap: Bitmap?, val entity: ProjectEntity?, val sourceName: String?, val flag: Boolean, val items: List<*>?, val labels: List<*>?,
    val extraText: String?, val calibration: FloatPair?, val onBack: ClickCallback, val onSave: Deferred, val changed: Int, val variant: Int,
) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        EvidenceCanvasUtils.EvidenceEditorScreen(bitmap, entity, sourceName, flag, items, labels, extraText, calibration, onBack, onSave, composer as Composer, this.changed or 1)
        return Unit
    }
}

/** Re-runs EvidenceCanvasUtils.ToolButton with its arguments. */
class ToolButtonRestart(val icon: ToolIcon, val labelRes: Int, val selected: Boolean, val enabled: Boolean, val onClick: ClickCallback, val changed: Int, val defaults: Int) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        EvidenceCanvasUtils.ToolButton(icon, labelRes, selected, enabled, onClick, composer as Composer, this.changed or 1, defaults)
        return Unit
    }
}

/** The text dialog's OK: changes the edited text mark, or adds a text mark at the tapped point; a blank text adds nothing. */
class TextEditConfirm(
    val annotations: AnnotationList, val input: MutableStateCell<*>, val editingId: MutableStateCell<*>, val position: MutableStateCell<*>,
    val undoStack: AnnotationList, val redoStack: AnnotationList, val color: Callback, val lineWeight: Callback, val editing: Boolean,
) : ComposableContent, ClickCallback {
    override fun invoke(composer: Any?, changed: Any?): Any {
        WorkspaceContent.button(composer as Composer, "OK", this)
        return Unit
    }

    override fun invoke(): Any {
        val text = input.value as String
        val id = editingId.value as String?
        if (editing && id != null) {
            val mark = annotations.firstOrNull { (it as Annotation).id == id } as Annotation?
            EvidenceCanvasUtils.updateAnnotationText(annotations, id, undoStack, redoStack, editingId, mark?.findingId, text)
        } else {
            val at = position.value as PackedCoords?
            if (at != null && text.isNotBlank()) {
                EvidenceCanvasUtils.pushHistory(undoStack, annotations, redoStack)
                annotations.add(Annotation(AnnotationType.TEXT, color.get(), lineWeight.get(), false, listOf(at), text.trim(), 1.0f, null))
            }
        }
        position.value = null
        editingId.value = null
        input.value = ""
        return Unit
    }
}

/** The callout dialog (its state holds the callout's id): the label field, then No finding or one of the findings to link. */
class ListDialogContent(
    val calloutId: String, val findings: List<*>?, val label: MutableStateCell<*>, val annotations: AnnotationList,
    val undoStack: AnnotationList, val redoStack: AnnotationList, val dialog: MutableStateCell<*>,
) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        composer as Composer
        WorkspaceContent.field(composer, "Callout label", label)
        WorkspaceContent.button(composer, "No finding", link(null))
        for (finding in findings.orEmpty()) {
            finding as ObservationEntity
            WorkspaceContent.button(composer, "Finding: " + finding.title, link(finding.id))
        }
        return Unit
    }

    private fun link(findingId: String?) = click {
        EvidenceCanvasUtils.updateAnnotationText(annotations, calloutId, undoStack, redoStack, dialog, findingId, label.value as String)
    }
}

/**
 * The reopened copy's prompt: Restore puts back the copy's source image and its layer spec
 * (calibration: the bitmap and the LayerSpec), i.e. the adjustments, marks, scale and unit, watermark
 * and info stamp, all editable again.
 */
class ImportConfirmContent(
    val original: MutableStateCell<*>, val dialog: MutableStateCell<*>, val layerSource: MutableStateCell<*>, val adjustments: MutableStateCell<*>,
    val unit: MutableStateCell<*>, val watermarkOn: MutableStateCell<*>, val watermarkText: MutableStateCell<*>, val watermarkAt: MutableStateCell<*>,
    val stampOn: MutableStateCell<*>, val calibration: FloatPair, val scale: BitmapLoader, val stampCorner: Callback,
    val annotations: AnnotationList, val undoStack: AnnotationList, val redoStack: AnnotationList,
) : ComposableContent, ClickCallback {
    override fun invoke(composer: Any?, changed: Any?): Any {
        WorkspaceContent.button(composer as Composer, "Restore layers", this)
        return Unit
    }

    override fun invoke(): Any {
        val spec = calibration.second as LayerSpec
        original.value = calibration.first as Bitmap
        adjustments.value = spec.adjust
        unit.value = spec.unit
        scale.floatValue = spec.mppAtCapture
        watermarkOn.value = spec.watermark != null
        spec.watermark?.let {
            watermarkText.value = it.first
            watermarkAt.value = it.second
        }
        stampOn.value = spec.baseSourceTimestamp != null
        spec.baseSourceTimestamp?.let { stampCorner.intValue = it }
        EvidenceCanvasUtils.pushHistory(undoStack, annotations, redoStack)
        annotations.clear()
        annotations.addAll(spec.annotations)
        dialog.value = false
        return Unit
    }
}

/** A colour picked: it becomes the drawing colour and the selected mark's colour; the dialog closes. */
class ColorPickedAction(
    val color: Callback, val annotations: AnnotationList, val selectedId: MutableStateCell<*>, val undoStack: AnnotationList,
    val redoStack: AnnotationList, val dialog: MutableStateCell<*>, val caseIndex: Int,
) : Deferred {
    override fun invoke(value: Any?): Any {
        val picked = value as Int
        color.intValue = picked
        EvidenceCanvasUtils.updateSelectedAnnotation(annotations, selectedId, undoStack, redoStack, Deferred { (it as Annotation).copy(color = picked) })
        dialog.value = false
        return Unit
    }
}

/**
 * The evidence card's "Edit image" (the open state Pair("editor", asset)): the evidence editor over
 * the asset's image, with the project, its findings (for callouts) and the info stamp's lines
 * (project, site, capture time). An edited copy also loads its source image and layer spec, which the
 * editor offers to restore as editable layers. Redaction tools follow the organisation's redaction
 * policy; with image editing turned off the editor does not open. Saving stores the render as an
 * edited copy (saveEditedCopy: the original goes to the trash); Back or a save closes the editor.
 */
class EvidenceEditorHost(private val viewModel: AppViewModel, private val asset: MediaAssetEntity, private val open: MutableStateCell<*>, private val status: MutableStateCell<*>) {
    fun show(composer: Composer) {
        val loaded = WorkspaceContent.remember(composer, null)
        Effects.launchedEffect(asset.id, null, object : EffectBlock {
            override fun invoke(scope: Any?, continuation: Any?): Any {
                (scope as CoroutineScope).launch { loaded.value = load() }
                return Unit
            }
        }, composer)
        val project = StateCollector.collectAsState(viewModel.activeProject.flow, composer) as ProjectEntity?
        val findings = (StateCollector.collectAsState(viewModel.observationsFlow.flow, composer) as List<*>).filter { (it as ObservationEntity).projectId == asset.projectId }
        val site = (StateCollector.collectAsState(viewModel.projectSitesFlow.flow, composer) as List<*>).firstOrNull { (it as SiteEntity).id == asset.siteId } as SiteEntity?
        val image = loaded.value as Pair<*, *>?
        val mode = if (!viewModel.isImageEditingAllowed) 0 else if (image == null) 1 else 2
        composer.startReplaceGroup(mode)
        val onBack = click { open.value = null }
        if (mode < 2) {
            WorkspaceContent.text(composer, if (mode == 0) "Image editing is turned off by your organisation's policy." else "Loading " + asset.fileName + "…")
            WorkspaceContent.button(composer, "Back", onBack)
        } else {
            val layers = image!!.second as FloatPair?
            val labels = listOfNotNull(project?.name, site?.name, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(asset.capturedAt)))
            val context = composer.context().applicationContext
            val onSave = Deferred { result ->
                ViewModelScope.of(viewModel).launch {
                    val copy = viewModel.prefs.saveEditedCopy(context, asset, result as RenderResult, "")
                    status.value = "Saved edited copy " + copy.fileName
                    open.value = null
                }
            }
            EvidenceCanvasUtils.EvidenceEditorScreen(image.first as Bitmap?, project, asset.sourceDetail ?: "", viewModel.isRedactionAllowed, findings, labels,
                (layers?.second as LayerSpec?)?.source ?: asset.id, layers, onBack, onSave, composer, 0)
        }
        composer.end(false)
    }

    /** The asset's image, and for an edited copy its source image with the layer spec (as the layers prompt takes them). */
    private suspend fun load(): Pair<Bitmap?, FloatPair?> {
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(asset.filePath) }
        val layers = MutableStateCell<Any?>(null)
        if (asset.parentMediaId != null) {
            loadMediaAssetBitmap(viewModel, asset, StateSink(layers, kotlin.coroutines.coroutineContext))
        }
        val source = layers.value as Pair<*, *>?
        return bitmap to source?.let { FloatPair(it.first, it.second) }
    }
}
