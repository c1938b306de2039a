package unnamed

import com.selnora.vdrscopepro.data.local.SyncTombstoneEntity

/**
 * Tombstones of permanently deleted rows (table sync_tombstones). Served by TombstoneTripDaoImpl
 * with kind 12. TombstoneWriter passes the parameter by name, so it stays entry.
 */
interface SyncTombstoneDao {
    suspend fun insert(entry: SyncTombstoneEntity)
}
