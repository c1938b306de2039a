// Stand-in for the image loader's pipeline internals (BitmapTransformer is their only caller).
package unnamed;

/** A decode result: the image, and the request, data source and memory-cache key it came with. */
public class ExecuteResult {
    public final Object image;
    public final Object request;
    public final Object dataSource;
    public final Object memoryCacheKey;

    public ExecuteResult(Object image, Object request, Object dataSource, Object memoryCacheKey) {
        this.image = image;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
    }
}
