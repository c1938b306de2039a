package unnamed

/** A deletion the dispatcher reports in a sync payload: which entity, at which revision, when. */
data class TombstoneEntity(
    val entityType: String,
    val entityId: String,
    val revision: Long,
    val deletedAtEpochMillis: Long
)
