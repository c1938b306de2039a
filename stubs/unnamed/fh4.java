// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

/** How an image is scaled into its target size. */
public enum fh4 {
    FILL,
    FIT
}
