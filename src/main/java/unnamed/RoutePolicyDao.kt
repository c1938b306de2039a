package unnamed

import com.selnora.vdrscopepro.data.local.RoutePolicyEntity

/** Route policies (table route_policies). Served by ObservationReportDaoImpl, kind 7. */
interface RoutePolicyDao {
    /** The default policy first, then by name. Blocking, for FlowHelper. */
    fun all(): List<RoutePolicyEntity>

    suspend fun find(id: String): RoutePolicyEntity?

    suspend fun upsert(policy: RoutePolicyEntity)

    /** Clears isDefault on every policy except the one with this id. */
    suspend fun clearOthers(id: String)
}
