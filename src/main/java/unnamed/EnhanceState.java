package unnamed;

/**
 * The four values the enhance panel shows and sets: straighten in degrees, brightness, contrast and
 * edge crop in percent. AdjustmentSettings is one.
 */
public class EnhanceState {
    public final float straighten;
    public final float brightness;
    public final float contrast;
    public final float cropEdges;

    public EnhanceState(float straighten, float brightness, float contrast, float cropEdges) {
        this.straighten = straighten;
        this.brightness = brightness;
        this.contrast = contrast;
        this.cropEdges = cropEdges;
    }
}
