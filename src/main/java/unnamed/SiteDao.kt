package unnamed

import androidx.room.RoomDatabase

import com.selnora.vdrscopepro.data.local.SiteEntity

/** Sites (table sites). Served by SiteMediaDaoImpl, kind 18. */
interface SiteDao {
    val database: RoomDatabase

    /** Sites not in the trash, by name. Blocking: FlowHelper re-runs it on every table change. */
    fun allSites(): List<SiteEntity>

    /** Trashed sites, latest trashed first. Blocking, as allSites. */
    fun trashedSites(): List<SiteEntity>

    /** Trashed sites, latest trashed first. */
    suspend fun trashed(): List<SiteEntity>

    suspend fun getSiteById(id: String): SiteEntity?

    suspend fun insert(site: SiteEntity)

    suspend fun update(site: SiteEntity)

    /** Moves the site to the trash, stamping trashedAt with [now]. */
    suspend fun trash(id: String, now: Long)

    /** Takes the site out of the trash. */
    suspend fun restore(id: String)

    suspend fun forceDelete(site: SiteEntity)
}
