package com.selnora.vdrscopepro.data.local

/**
 * One visit to a site, one row in site_visits. A visit with a null departedAt is still going on.
 */
data class SiteVisitEntity(
    val id: String,
    val projectId: String,
    val siteId: String,
    val arrivedAt: Long,
    val departedAt: Long?
)
