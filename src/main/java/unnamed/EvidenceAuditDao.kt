package unnamed

import com.selnora.vdrscopepro.data.local.EvidenceAuditEntity

/** evidence_audit. */
interface EvidenceAuditDao {
    /** entryHash of the media item's latest entry, or null before its first one. */
    suspend fun latestHash(mediaId: String): String?

    suspend fun insert(entry: EvidenceAuditEntity)
}
