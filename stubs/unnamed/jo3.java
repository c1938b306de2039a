// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

/** Whether the target size must be met exactly. */
public enum jo3 {
    EXACT,
    INEXACT
}
