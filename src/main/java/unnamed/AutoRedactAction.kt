package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Auto redact: marks a scan as running and scans the working image in [scope];
 * scanFrames adds a blur box for each region found, with one undo step, and leaves its message.
 */
@Suppress("UNCHECKED_CAST")
class AutoRedactAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val scanning: i33,
    @JvmField val bitmap: i33,
    @JvmField val emptyMessage: String,
    @JvmField val foundFormat: String,
    @JvmField val message: i33,
    @JvmField val undoStack: MutableStateList,
    @JvmField val annotations: MutableStateList,
    @JvmField val redoStack: MutableStateList,
    @JvmField val color: ji3,
    @JvmField val tool: i33,
) : pv1 {
    override fun invoke(): Any? {
        scanning.value = true
        scope.launch {
            scanFrames(emptyMessage, foundFormat, bitmap.value as Bitmap, scanning as MutableStateCell<Boolean>,
                message as MutableStateCell<String>, undoStack as StateList<List<Annotation>>,
                annotations as StateList<Annotation>, redoStack as StateList<List<Annotation>>,
                IntStateCell(color.g()), tool as MutableStateCell<AnnotationType>)
        }
        return UnitValue.INSTANCE
    }
}
