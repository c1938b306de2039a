// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

/** Reads an extras key of a request (a) or of the options (b), falling back to the key's default. */
public final class l28 {
    private l28() {
    }

    public static Object a(a82 request, b82 key) {
        return request.extras.containsKey(key) ? request.extras.get(key) : key.defaultValue;
    }

    public static Object b(de3 options, b82 key) {
        return options.extras.containsKey(key) ? options.extras.get(key) : key.defaultValue;
    }
}
