// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

/** How an image is scaled into its target size. */
public enum ImageScale {
    FILL,
    FIT
}
