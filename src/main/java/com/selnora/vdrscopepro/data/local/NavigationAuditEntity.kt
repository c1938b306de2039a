package com.selnora.vdrscopepro.data.local

/**
 * One row of navigation_audit. Nothing reads or writes this table yet, so the row is only its id.
 */
data class NavigationAuditEntity(
    val id: String
)
