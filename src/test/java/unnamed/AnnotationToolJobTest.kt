/*
 * Drives AnnotationToolJob with real view touch events under Robolectric and checks the shared
 * state cells it writes: the annotation list, the undo stack, the in-progress drawing, pan and
 * zoom. Each test builds a fresh view through canvas(), whose job reads and writes this class's
 * fields, then sends a touch sequence. After each event the main looper is idled so that posted
 * work lands before the asserts. With zoom 1 and pan 0, a canvas pixel maps to an image coordinate
 * by dividing by 200.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Gestures on the editor canvas through AnnotationToolJob, fed by a view's touch events as the canvas node is. */
@RunWith(RobolectricTestRunner::class)
class AnnotationToolJobTest {
    private val annotations = AnnotationList()
    private val undoStack = AnnotationList()
    /**
     * The tool starts as RECT, and a test may switch it before touching.
     */
    private val tool = MutableStateCell<Any?>(AnnotationType.RECT)
    private val drawing = MutableStateCell<Any?>(null)
    private val pan = MutableStateCell<Any?>(PackedCoords(0L))
    /**
     * The zoom factor, read and set through floatValue, starts at 1.
     */
    private val zoom = BitmapLoader(1f)

    /**
     * The cast is unchecked, so a cell holding a value of another type fails only when the job
     * reads it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> cell(value: T) = MutableStateCell<Any?>(value) as MutableState<T>

    /** A 100x100 image on a 200x200 canvas: it fills the canvas, so image point = canvas pixel / 200. */
    @Suppress("UNCHECKED_CAST")
    private fun canvas(): View {
        val view = View(RuntimeEnvironment.getApplication())
        // The canvas size packs the width into the upper 32 bits and the height into the lower,
        // both 200. The Callback(-65536) value reappears as the committed rectangle's colour.
        val job = AnnotationToolJob(
            annotations as StateList<Annotation>, 1f, cell(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)),
            cell(SizeValue(200L shl 32 or 200L)), pan as MutableState<CanvasOffset>, zoom, drawing as MutableState<Annotation?>,
            cell(null), cell(null), cell(emptyList()), tool as MutableState<AnnotationType>, cell(null), cell(null),
            Callback(-65536), Callback(4), undoStack as StateList<List<Annotation>>, AnnotationList() as StateList<List<Annotation>>,
            cell(false), cell(null), cell(""), cell(null), cell(""), cell(null), 1f, cell(false), cell(""), cell(null),
        )
        // Every pointer event the view receives is passed straight to the job.
        PointerInputs.attach(view, PointerInputEventHandler { job(it) })
        return view
    }

    /** One touch event; [points] are x,y pairs of pointers 0, 1, ... */
    private fun touch(view: View, action: Int, vararg points: Float) {
        val count = points.size / 2
        // Pointer ids equal their index, so pointer 1 keeps id 1 across events.
        val properties = Array(count) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(count) { MotionEvent.PointerCoords().apply { x = points[2 * it]; y = points[2 * it + 1] } }
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now; meta state, buttons, device, edge flags, source
        // and flags are zero, and both precisions are 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        // Idling runs whatever the job posted, so the asserts see the settled state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dragWithRectToolCommitsOneRectangleWithUndo() {
        val view = canvas()
        touch(view, MotionEvent.ACTION_DOWN, 40f, 40f)
        touch(view, MotionEvent.ACTION_MOVE, 80f, 70f)
        touch(view, MotionEvent.ACTION_MOVE, 120f, 100f)
        touch(view, MotionEvent.ACTION_UP, 120f, 100f)
        val rect = annotations.single() as Annotation
        assertEquals(AnnotationType.RECT, rect.type)
        assertEquals(-65536, rect.color)
        // The corners are the down point and the last point divided by 200: (40,40) gives
        // (0.2,0.2) and (120,100) gives (0.6,0.5).
        assertEquals(listOf(PackedCoords.of(0.2f, 0.2f), PackedCoords.of(0.6f, 0.5f)), rect.points)
        // Undo holds the list as it was before the commit, here one empty snapshot, and the
        // in-progress drawing is cleared.
        assertEquals(listOf(emptyList<Annotation>()), undoStack)
        assertNull(drawing.value)

        // A tap with no movement draws nothing worth keeping.
        touch(view, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(view, MotionEvent.ACTION_UP, 10f, 10f)
        assertEquals(1, annotations.size)
    }

    @Test
    fun pinchZoomsAboutTheCentroidAndDrawsNothing() {
        val view = canvas()
        touch(view, MotionEvent.ACTION_DOWN, 80f, 100f)
        // The high bits carry pointer index 1, so the second finger goes down here.
        touch(view, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80f, 100f, 120f, 100f)
        // The fingers spread from 40 to 120 px apart around (100,100): zoom x3 keeps that point still.
        touch(view, MotionEvent.ACTION_MOVE, 40f, 100f, 160f, 100f)
        touch(view, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40f, 100f, 160f, 100f)
        touch(view, MotionEvent.ACTION_MOVE, 20f, 100f)
        touch(view, MotionEvent.ACTION_UP, 20f, 100f)
        assertEquals(3f, zoom.floatValue, 0.001f)
        // Zooming about x=100 by 3 moves the origin to 100 - 100*3 = -200 on both axes, and the
        // later one-finger move to 20 neither pans nor draws.
        assertEquals(PackedCoords.of(-200f, -200f), pan.value)
        assertEquals(0, annotations.size)
        assertNull(drawing.value)
    }

    @Test
    fun selectToolMovesAndResizesTheMarkUnderTheTouchAndPansOnAMiss() {
        val view = canvas()
        tool.value = AnnotationType.SELECT
        annotations.add(Annotation(type = AnnotationType.RECT, points = listOf(PackedCoords.of(0.2f, 0.2f), PackedCoords.of(0.4f, 0.4f))))
        // Corners are given as rounded hundredths of the image, so they compare exactly.
        fun corners() = (annotations.single() as Annotation).points.map { listOf(Math.round(it.x * 100), Math.round(it.y * 100)) }
        // Inside the mark: it is selected and follows the finger by (0.2, 0.1).
        touch(view, MotionEvent.ACTION_DOWN, 60f, 60f)
        // In total the finger moves 40 px right and 20 px down, which at 200 px per unit is
        // (0.2,0.1).
        touch(view, MotionEvent.ACTION_MOVE, 80f, 70f)
        touch(view, MotionEvent.ACTION_MOVE, 100f, 80f)
        touch(view, MotionEvent.ACTION_UP, 100f, 80f)
        assertEquals(listOf(listOf(40, 30), listOf(60, 50)), corners())
        // On its bottom-right corner: it grows about its top-left corner.
        touch(view, MotionEvent.ACTION_DOWN, 120f, 100f)
        // Dragging the corner from (0.6,0.5) to canvas (160,140), which is (0.8,0.7), leaves the
        // top-left at (0.4,0.3).
        touch(view, MotionEvent.ACTION_MOVE, 160f, 140f)
        touch(view, MotionEvent.ACTION_UP, 160f, 140f)
        assertEquals(listOf(listOf(40, 30), listOf(80, 70)), corners())
        // Each edit, the move and the resize, pushed one undo entry.
        assertEquals(2, undoStack.size)
        // Zoomed in, a touch beside every mark pans the image.
        zoom.floatValue = 2f
        touch(view, MotionEvent.ACTION_DOWN, 10f, 190f)
        touch(view, MotionEvent.ACTION_MOVE, -30f, 150f)
        touch(view, MotionEvent.ACTION_UP, -30f, 150f)
        // Pan follows the finger's (-40,-40) canvas pixels unscaled at zoom 2, and panning pushes
        // no undo entry.
        assertEquals(PackedCoords.of(-40f, -40f), pan.value)
        assertEquals(2, undoStack.size)
    }
}
