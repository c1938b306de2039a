// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

/** The request's event listener; no events are read here. */
public interface ImageEventListener {
}
