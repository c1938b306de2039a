// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

/** Reads an extras key of a request or of the options, falling back to the key's default. */
public final class ImageExtras {
    private ImageExtras() {
    }

    public static Object get(ImageRequest request, ExtrasKey key) {
        return request.extras.containsKey(key) ? request.extras.get(key) : key.defaultValue;
    }

    public static Object get(ImageOptions options, ExtrasKey key) {
        return options.extras.containsKey(key) ? options.extras.get(key) : key.defaultValue;
    }
}
