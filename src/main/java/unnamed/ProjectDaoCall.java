package unnamed;

/** EntityWrite under the name used in EvidenceActionCoroutine.kt (2). */
public final class ProjectDaoCall extends EntityWrite {
    public ProjectDaoCall(SiteMediaDaoImpl dao, Object entity, int kind) {
        super(dao, entity, kind);
    }
}
