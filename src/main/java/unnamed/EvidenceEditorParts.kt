package unnamed

import android.graphics.Bitmap
import android.graphics.Color

/** A click that runs [action]. */
internal fun click(action: () -> Unit) = object : ClickCallback {
    override fun invoke(): Any {
        action()
        return Unit
    }
}

/** What a touch-down on the editor's canvas starts (EvidenceCanvasUtils.handleToolGesture's answer). */
sealed class AdjustmentEdit

/** A touch-down that starts a new mark (SELECT), closes something (DISMISS) or does nothing (NONE). */
class ActionKind private constructor(private val name: String) : AdjustmentEdit() {
    override fun toString() = name

    companion object {
        @JvmField val SELECT = ActionKind("SELECT")
        @JvmField val NONE = ActionKind("NONE")
        @JvmField val DISMISS = ActionKind("DISMISS")
    }
}

/** Resizing the selected mark by its corner handle: the mark, its index and its bounds' corners (packed, 0..1). */
data class AnnotationHit(@JvmField val annotation: Annotation, @JvmField val index: Int, @JvmField val topLeft: Long, @JvmField val bottomRight: Long) : AdjustmentEdit()

/** Moving the touched mark: where the touch started and the list before the move. */
data class AnnotationDrag(@JvmField val start: Long, @JvmField val before: ListSnapshot) : AdjustmentEdit()

/** Panning the zoomed canvas from this pan offset. */
data class CanvasPan(@JvmField val start: Long) : AdjustmentEdit()

/** The perspective and crop tools' points before either is used: the whole image. */
object ToolDefaults {
    @JvmField val DEFAULT_MODE: List<Any> = PerspectiveDefaults.corners(0.0f)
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
class CoroutineTask(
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
        c62.a(icon as k82, label, null, if (selected) Color.YELLOW.toLong() else Color.WHITE.toLong(), composer, 0, 4)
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
