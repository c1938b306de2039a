package com.selnora.vdrscopepro.data.local

/**
 * A navigation session, one row in navigation_sessions. Callers only test whether an active
 * session exists, so the row carries no more than its id and its start and end times; a session
 * with a null endedAt is the active one.
 */
data class NavigationSessionEntity(
    val id: String,
    val startedAt: Long,
    val endedAt: Long?
)
