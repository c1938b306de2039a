package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;

/**
 * The editor canvas's geometry (image points, hit tests, pan limits) as the gesture job reads it.
 * Each static does what its EvidenceCanvasUtils counterpart does (toImagePoint: normalizeOffset,
 * imageOrigin: computeCenterOffset, clampPan: clampPanOffset, scaleForSize: fitBoundsToSize,
 * scaleForCanvas: fittedSize, hitTest: handleToolGesture, pushUndo: pushHistory), on the state
 * types the Kotlin job holds, so both gesture paths agree.
 */
public abstract class EvidenceCanvasGeometry {

    /** The bitmap scaled to fit the canvas, keeping its aspect ratio; 0,0 while either has no area. */
    public static Pair<Float, Float> scaleForSize(int width, int height, SizeValue size) {
        int boundsWidth = (int) (size.packed >> 32);
        int boundsHeight = (int) (size.packed & 0xffffffffL);
        if (width <= 0 || height <= 0 || boundsWidth <= 0 || boundsHeight <= 0) {
            return new Pair<>(0.0F, 0.0F);
        }
        float min = Math.min(boundsWidth / (float) width, boundsHeight / (float) height);
        return new Pair<>(width * min, height * min);
    }

    public static Pair<Float, Float> scaleForCanvas(MutableState<Bitmap> bitmap, MutableState<SizeValue> size) {
        return scaleForSize(bitmap.getValue().getWidth(), bitmap.getValue().getHeight(), size.getValue());
    }

    /** Top-left corner of the fitted image centred in the canvas. */
    public static PackedCoords imageOrigin(MutableState<Bitmap> bitmap, MutableState<SizeValue> size) {
        Pair<Float, Float> fitted = scaleForCanvas(bitmap, size);
        long packed = size.getValue().packed;
        return PackedCoords.of(((int) (packed >> 32) - fitted.getFirst()) / 2.0F, ((int) (packed & 0xffffffffL) - fitted.getSecond()) / 2.0F);
    }

    /** Keeps the pan within the zoomed image: 0 at zoom 1 or below, else each axis between fitted size times (1 - zoom) and 0. */
    public static PackedCoords clampPan(MutableState<Bitmap> bitmap, MutableState<SizeValue> size, PackedCoords offset, float zoom) {
        if (zoom <= 1.0F) {
            return new PackedCoords(0L);
        }
        Pair<Float, Float> fitted = scaleForCanvas(bitmap, size);
        float shrink = 1.0F - zoom;
        return PackedCoords.of(coerce(offset.getX(), fitted.getFirst() * shrink, 0.0F), coerce(offset.getY(), fitted.getSecond() * shrink, 0.0F));
    }

    /** A canvas position as 0..1 image fractions, clamped to the image's edges; 0 while the fitted size is zero. */
    public static PackedCoords toImagePoint(MutableState<Bitmap> bitmap, MutableState<SizeValue> size, MutableState<PackedCoords> pan, MutableFloatState zoom, PackedCoords position) {
        Pair<Float, Float> fitted = scaleForCanvas(bitmap, size);
        float width = fitted.getFirst();
        float height = fitted.getSecond();
        if (width <= 0.0F || height <= 0.0F) {
            return new PackedCoords(0L);
        }
        PackedCoords origin = imageOrigin(bitmap, size);
        PackedCoords shifted = PackedCoords.of(position.getX() - origin.getX() - pan.getValue().getX(), position.getY() - origin.getY() - pan.getValue().getY());
        PackedCoords scaled = PackedCoords.divide(zoom.getFloatValue(), shifted);
        return PackedCoords.of(coerce(scaled.getX() / width, 0.0F, 1.0F), coerce(scaled.getY() / height, 0.0F, 1.0F));
    }

    /**
     * Decides what a touch at image point position starts. With the select tool: the selected
     * mark's bottom-right corner (within 28 dp) starts a resize, a mark under the touch (14 dp
     * tolerance, topmost first) is selected and moved, a miss clears the selection and pans when
     * zoomed in. Other tools start a new mark at the touch (fill from the fill toggle for the
     * fillable ones); angle only when none is pending; area, text and callout start nothing here.
     * A resize or move records history first.
     */
    public static ToolResult hitTest(StateList<Annotation> annotations, float density, MutableState<Bitmap> bitmap, MutableState<SizeValue> size,
            MutableState<AnnotationType> tool, MutableState<Annotation> pending, MutableState<String> selectedId, ji3 strokeColor, ji3 strokeWidth,
            MutableState<Annotation> drawing, MutableFloatState zoom, StateList<List<Annotation>> undoStack, StateList<List<Annotation>> redoStack,
            MutableState<PackedCoords> pan, MutableState<Object> fill, PackedCoords position) {
        Pair<Float, Float> fitted = scaleForCanvas(bitmap, size);
        float width = fitted.getFirst();
        float height = fitted.getSecond();
        AnnotationType type = tool.getValue();
        if (type == AnnotationType.SELECT) {
            int selected = -1;
            for (int i = 0; i < annotations.size() && selected < 0; i++) {
                if (((Annotation) annotations.get(i)).id.equals(selectedId.getValue())) {
                    selected = i;
                }
            }
            if (selected >= 0) {
                Annotation hit = (Annotation) annotations.get(selected);
                RectF bounds = AnnotationRenderer.computeBounds(hit, width, height);
                float distance = (float) Math.hypot(position.getX() * width - bounds.right, position.getY() * height - bounds.bottom);
                if (zoom.getFloatValue() * distance < 28.0F * density) {
                    pushUndo(undoStack, annotations, redoStack);
                    return new ResizeResult(hit, selected, PackedCoords.of(bounds.left / width, bounds.top / height), PackedCoords.of(bounds.right / width, bounds.bottom / height));
                }
            }
            float touchRadius = 14.0F * density / zoom.getFloatValue();
            for (int i = annotations.size() - 1; i >= 0; i--) {
                Annotation hit = (Annotation) annotations.get(i);
                RectF bounds = AnnotationRenderer.computeBounds(hit, width, height);
                bounds.inset(-touchRadius, -touchRadius);
                if (bounds.contains(position.getX() * width, position.getY() * height)) {
                    selectedId.setValue(hit.id);
                    pushUndo(undoStack, annotations, redoStack);
                    List<Annotation> snapshot = new ArrayList<>();
                    for (Object annotation : annotations) {
                        snapshot.add((Annotation) annotation);
                    }
                    return new MoveResult(position, snapshot);
                }
            }
            selectedId.setValue(null);
            return zoom.getFloatValue() > 1.0F ? new PanResult(pan.getValue()) : SimpleResult.NONE;
        }
        if (type == AnnotationType.AREA || type == AnnotationType.TEXT || type == AnnotationType.CALLOUT
                || type == AnnotationType.ANGLE && pending.getValue() != null) {
            return SimpleResult.NONE;
        }
        selectedId.setValue(null);
        // The angle tool's first line is never filled.
        boolean filled = type != AnnotationType.ANGLE && (Boolean) fill.getValue() && type.isFillable();
        drawing.setValue(new Annotation(type, strokeColor.getIntValue(), strokeWidth.getIntValue(), filled, Collections.singletonList(position), null, 0.0F, null, 449));
        return SimpleResult.DRAW;
    }

    /** Records the marks for undo before a change (see EditorAnnotation's pushHistory). */
    public static void pushUndo(StateList<List<Annotation>> undoStack, StateList<Annotation> annotations, StateList<List<Annotation>> redoStack) {
        EditorAnnotationKt.pushHistory(undoStack, annotations, redoStack);
    }

    private static float coerce(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
