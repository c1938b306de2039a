package unnamed

import com.selnora.vdrscopepro.data.local.VehicleProfileEntity

/** Vehicle profiles (table vehicle_profiles). Served by ObservationReportDaoImpl, kind 22. */
interface VehicleProfileDao {
    /** The default profile first, then by name. Blocking, for FlowHelper. */
    fun all(): List<VehicleProfileEntity>

    suspend fun find(id: String): VehicleProfileEntity?

    suspend fun upsert(profile: VehicleProfileEntity)

    /** Clears isDefault on every profile except the one with this id. */
    suspend fun clearDefaults(id: String)
}
