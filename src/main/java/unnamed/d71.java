package unnamed;

/** TimestampUpdate under the name used in MediaAssetSaver.kt (3). */
public final class d71 extends TimestampUpdate {
    public d71(int kind, long now, String id) {
        super(kind, now, id);
    }
}
