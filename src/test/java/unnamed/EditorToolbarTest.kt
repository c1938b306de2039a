/*
 * Checks toolbar actions against three AnnotationList objects shared within a test: the live
 * marks, an undo stack and a redo stack, plus a selected-id cell. Each action is built with those
 * lists in a set order and invoked once. The assertions then read list sizes and the marks'
 * fields.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The editor toolbar's history rules: undo and redo move whole snapshots; delete and a swatch leave one undo step. */
@RunWith(RobolectricTestRunner::class)
class EditorToolbarTest {
    private val annotations = AnnotationList()
    private val undo = AnnotationList()
    private val redo = AnnotationList()
    private val selected = MutableStateCell<String?>(null)
    private val rect = Annotation(type = AnnotationType.RECT, points = listOf(PackedCoords.of(0.1f, 0.1f), PackedCoords.of(0.5f, 0.5f)))

    /**
     * Adds a mark through the add action. The undo test shows that the action pushes one snapshot,
     * the empty list from before the add, onto undo.
     */
    private fun add(mark: Annotation) {
        MultiStateAction(5, MutableStateCell<Any?>(mark), annotations, mark, undo, redo).invoke()
    }

    @Test
    fun undoAndRedoSwapSnapshots() {
        add(rect)
        assertEquals(listOf(rect), annotations.toList())
        // With redo first and undo third, the action restores the latest undo snapshot and moves
        // the current list onto redo. The next call passes the lists in the other order and swaps
        // those roles.
        HistoryAction(redo, annotations, undo, selected, 1).invoke()
        assertEquals(0, annotations.size)
        assertEquals(1, redo.size)
        HistoryAction(undo, annotations, redo, selected, 2).invoke()
        assertEquals(listOf(rect), annotations.toList())
        assertEquals(0, redo.size)
        // Nothing left to redo: the annotations stay as they are
        HistoryAction(undo, annotations, redo, selected, 2).invoke()
        assertEquals(listOf(rect), annotations.toList())
    }

    @Test
    fun swatchAndDeleteActOnTheSelectionWithOneUndoStepEach() {
        add(rect)
        val color = Callback(0)
        // No mark is selected, so the value only reaches the callback and the rect keeps its
        // colour. Undo still holds only the add's snapshot.
        SwatchAction(-16777216, color, annotations, MutableStateCell<String?>(null), undo, redo, 0).invoke()
        assertEquals(-16777216, color.g())
        assertEquals(rect.color, (annotations[0] as Annotation).color)
        assertEquals(1, undo.size)
        selected.value = rect.id
        // Now the rect is selected, so its stroke width changes and a second snapshot goes onto
        // undo.
        SwatchAction(3, Callback(2), annotations, selected, undo, redo, 1).invoke()
        assertEquals(3, (annotations[0] as Annotation).strokeWidth)
        // Delete removes the selected mark, clears the selection and pushes a third snapshot.
        HistoryAction(annotations, selected, undo, redo).invoke()
        assertEquals(0, annotations.size)
        assertNull(selected.value)
        assertEquals(3, undo.size)
        // Undoing the delete brings back the rect as it was after the swatch, with width 3.
        HistoryAction(redo, annotations, undo, selected, 1).invoke()
        assertEquals(3, (annotations[0] as Annotation).strokeWidth)
    }
}
