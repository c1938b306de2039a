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
 * The geometry goes through its EvidenceCanvasUtils counterparts (toImagePoint: normalizeOffset,
 * imageOrigin: computeCenterOffset, clampPan: clampPanOffset, scaleForSize: fitBoundsToSize) on
 * the state types the Kotlin job holds; hitTest follows handleToolGesture, so both gesture paths
 * agree.
 */
public abstract class EvidenceCanvasGeometry {

    /** The bitmap scaled to fit the canvas, keeping its aspect ratio (EvidenceCanvasUtils.fitBoundsToSize). */
    public static Pair<Float, Float> scaleForSize(int width, int height, SizeValue size) {
        FloatPair fitted = EvidenceCanvasUtils.fitBoundsToSize(width, height, size.packed);
        return new Pair<>((Float) fitted.first, (Float) fitted.second);
    }

    public static Pair<Float, Float> scaleForCanvas(MutableState<Bitmap> bitmap, MutableState<SizeValue> size) {
        return scaleForSize(bitmap.getValue().getWidth(), bitmap.getValue().getHeight(), size.getValue());
    }

    /** Top-left corner of the fitted image centred in the canvas. */
    public static PackedCoords imageOrigin(MutableState<Bitmap> bitmap, MutableState<SizeValue> size) {
        return new PackedCoords(EvidenceCanvasUtils.computeCenterOffset((MutableStateCell) bitmap, (MutableStateCell) size));
    }

    /** Keeps the pan within the zoomed image (EvidenceCanvasUtils.clampPanOffset). */
    public static PackedCoords clampPan(MutableState<Bitmap> bitmap, MutableState<SizeValue> size, PackedCoords offset, float zoom) {
        return new PackedCoords(EvidenceCanvasUtils.clampPanOffset((MutableStateCell) bitmap, (MutableStateCell) size, offset.packed, zoom));
    }

    /** A canvas position as 0..1 image fractions (EvidenceCanvasUtils.normalizeOffset). */
    public static PackedCoords toImagePoint(MutableState<Bitmap> bitmap, MutableState<SizeValue> size, MutableState<PackedCoords> pan, MutableFloatState zoom, PackedCoords position) {
        return new PackedCoords(EvidenceCanvasUtils.normalizeOffset((MutableStateCell) bitmap, (MutableStateCell) size, (MutableStateCell) pan, (BitmapLoader) zoom, position.packed));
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
                    EditorHistoryKt.pushHistory(undoStack, annotations, redoStack);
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
                    EditorHistoryKt.pushHistory(undoStack, annotations, redoStack);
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
}
