package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ObservationEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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
