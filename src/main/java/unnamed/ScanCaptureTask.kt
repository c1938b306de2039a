/*
 * Imports a media file as evidence through the view model's data repository, and separately runs
 * rectangle detection on a bitmap to add blur annotations. captureEvidence passes null for every
 * location field when no fix is given, and otherwise computes the fix age and labels precision
 * from the fine-location permission. scanFrames detects off the caller's dispatcher and clears the
 * scanning flag. It then either shows the empty message or records history, appends one BLUR
 * annotation per rectangle, switches the tool to SELECT and shows the count.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import android.location.Location
import androidx.core.content.ContextCompat
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanCaptureTask(
    private val viewModel: AppViewModel,
    private val project: ProjectEntity,
    private val site: SiteEntity?,
    private val file: File,
    private val title: String,
    private val description: String,
    private val location: Location?,
    private val category: String,
    private val notes: String,
    private val tags: String
) {
    suspend fun captureEvidence() =
                viewModel.dataRepository.importMediaFile(project.id,
                    site?.id,
                    file,
                    title,
                    description,
                    location?.getLatitude(),
                    location?.getLongitude(),
                    location?.getTime(),
                    location?.getAccuracy(),
                    location?.getProvider(),
                    location?.let {
                        // Example: with now at 10000 ms and a fix time of 12000 ms, age is -2000
                        // and is clamped to 0.
                        val age = (System.currentTimeMillis() - it.getTime())
                        val clampedAge = (if ((age < 0L)) {
                            0L
                        } else {
// Clock drift can put the fix time ahead of now; never report a negative age
                            age
                        })
                        clampedAge
                    },
                    if ((location == null)) {
                        "UNAVAILABLE"
                    } else {
                        // checkSelfPermission returns 0 only when the permission is granted, so
                        // any other result labels the fix APPROXIMATE. The boolean that follows is
                        // true exactly when a fix exists.
                        if ((ContextCompat.checkSelfPermission(viewModel.app, "android.permission.ACCESS_FINE_LOCATION") != 0)) {
                            "APPROXIMATE"
                        } else {
                            "PRECISE"
                        }
                    },
                    (location != null),
                    category,
                    notes,
                    tags,
                    null)
}

suspend fun scanFrames(
    emptyMessage: String,
    foundFormat: String,
    bitmap: Bitmap,
    scanning: MutableStateCell<Boolean>,
    message: MutableStateCell<String>,
    undoStack: StateList<List<Annotation>>,
    annotations: StateList<Annotation>,
    redoStack: StateList<List<Annotation>>,
    colorState: IntStateCell,
    toolState: MutableStateCell<AnnotationType>
) {
                // Detection runs on Dispatchers.Default, and execution resumes on the caller's
                // context before any state cells are written.
                val rects: List<RectF> = (withContext(Dispatchers.Default, {
                    detectRects(bitmap)
                }))
                // This is cleared only after detection returns, on both the empty and the found
                // path.
                scanning.value = false
                if (rects.isEmpty()) {
                    message.value = emptyMessage
                } else {
                    // History is pushed once, before any annotation is added, not once per
                    // rectangle.
                    pushHistory(undoStack, annotations, redoStack)
                    // The 0xffffffffL mask keeps the sign-extended bits of a negative y from
                    // overwriting x in the high word.
                    for (rect in rects) {
                        val color = colorState.intValue
                        // Each corner is packed as the raw bits of x in the high word and y in the low word
                        val points = listOf(
                            PackedCoords((rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL)),
                            PackedCoords((rect.right.toRawBits().toLong() shl 32) or (rect.bottom.toRawBits().toLong() and 0xffffffffL))
                        )
                        annotations.add(Annotation(AnnotationType.BLUR, color, 0, false, points, null, 0f, null))
                    }
                    toolState.value = AnnotationType.SELECT
                    // Example: a format "Found %1$d" with 3 rectangles yields "Found 3".
                    message.value = foundFormat.replace("%1\$d", rects.size.toString())
                }
            }
