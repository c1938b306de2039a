package com.selnora.vdrscopepro.data.local

/**
 * One location fix recorded for a trip (table trip_points).
 */
data class TripPointEntity(
    val id: String,
    val tripId: String,
    val latitude: Double,
    val longitude: Double,
    val accuracyMeters: Float? = null,
    val recordedAt: Long
)
