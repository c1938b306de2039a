package unnamed

import com.selnora.vdrscopepro.data.local.EvidenceAuditEntity

/** evidence_audit. */
interface EvidenceAuditDao {
    /** entryHash of the media item's latest entry, or null before its first one. */
    suspend fun latestHash(mediaId: String): String? = notDao()

    suspend fun insert(entry: EvidenceAuditEntity): Unit = notDao()
}

/** ConfigHolder, camera code R8 merged under this name, keeps no audit entries. */
private fun notDao(): Nothing = throw UnsupportedOperationException("not a DAO")
