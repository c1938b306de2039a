package com.selnora.vdrscopepro.data.local

/**
 * A planned route of a project, one row in daily_routes. Callers read only the id and filter by
 * projectId.
 */
data class DailyRouteEntity(
    val id: String,
    val projectId: String
)
