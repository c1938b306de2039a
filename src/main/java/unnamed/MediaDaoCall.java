package unnamed;

/** EntityWrite under the name used in EvidenceActionCoroutine.kt (1). */
public final class MediaDaoCall extends EntityWrite {
    public MediaDaoCall(SiteMediaDaoImpl dao, Object entity, int kind) {
        super(dao, entity, kind);
    }
}
