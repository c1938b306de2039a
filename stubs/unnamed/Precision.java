// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

/** Whether the target size must be met exactly. */
public enum Precision {
    EXACT,
    INEXACT
}
