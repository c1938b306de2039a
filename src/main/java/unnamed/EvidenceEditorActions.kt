package unnamed

import android.graphics.Bitmap
import com.selnora.vdrscopepro.data.local.ObservationEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity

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
