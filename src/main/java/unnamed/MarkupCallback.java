package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.util.List;

/**
 * Draws the info stamp (its lines, in the corner given by its value) and the watermark (its
 * text at its normalised position) onto the final render, below the redactions.
 */
public final class MarkupCallback implements DrawCallback {
    public final FloatPair stamp;
    public final FloatPair watermark;
    public final Bitmap output;
    public final float width;
    public final float height;

    public MarkupCallback(FloatPair stamp, FloatPair watermark, Bitmap output, float width, float height) {
        this.stamp = stamp;
        this.watermark = watermark;
        this.output = output;
        this.width = width;
        this.height = height;
    }

    @Override
    public void invoke() {
        Canvas canvas = new Canvas(output);
        if (stamp != null) {
            AnnotationRenderer.drawLegendBox(canvas, (List) stamp.first, ((Integer) stamp.value).intValue(), width, height);
        }
        if (watermark != null) {
            AnnotationRenderer.drawWatermark(canvas, (String) watermark.label, ((PackedOffset) watermark.value).packed, width, height);
        }
    }
}
