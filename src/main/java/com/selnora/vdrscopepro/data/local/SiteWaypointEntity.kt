package com.selnora.vdrscopepro.data.local

/**
 * A waypoint of a project's sites, one row in site_waypoints. Callers list them per project only.
 */
data class SiteWaypointEntity(
    val id: String,
    val projectId: String
)
