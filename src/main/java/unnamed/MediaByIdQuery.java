package unnamed;

/** StringQuery under the name used in MediaAssetBitmapLoader.kt (23). */
public final class MediaByIdQuery extends StringQuery {
    public MediaByIdQuery(String arg, int kind) {
        super(arg, kind);
    }
}
