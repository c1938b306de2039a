// Stand-in for ML Kit's InputImage; only the members ConfigHolder uses.
package unnamed;

import android.media.Image;

public class InputFrame {
    public final Image image;
    public final int width;
    public final int height;
    public final int rotationDegrees;

    private InputFrame(Image image, int rotationDegrees) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * Any rotation is kept; ML Kit accepts only 0, 90, 180, 270.
     */
    public static InputFrame fromMediaImage(Image image, int rotationDegrees) {
        return new InputFrame(image, rotationDegrees);
    }
}
