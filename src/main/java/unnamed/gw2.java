package unnamed;

/** EntityWrite under the name used in MediaAssetSaver.kt (0). */
public final class gw2 extends EntityWrite {
    public gw2(SiteMediaDaoImpl dao, Object entity, int kind) {
        super(dao, entity, kind);
    }
}
