// Stand-in for the image loader's pipeline internals under their R8 names (BitmapTransformer is their only caller).
package unnamed;

/** A decode result: the image (a), and the request, data source and memory-cache key it came with. */
public class zf1 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public zf1(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
