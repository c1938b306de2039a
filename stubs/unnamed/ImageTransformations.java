// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

public final class ImageTransformations {
    private ImageTransformations() {
    }

    /** Where the image loader would run a transformation; none run here, so the caller returns no result. */
    public static void skip() {
    }
}
