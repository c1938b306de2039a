package com.selnora.vdrscopepro.data.local

/**
 * A vehicle profile for routing (table vehicle_profiles). vehicleType is one of CAR, VAN,
 * LIGHT_TRUCK or HEAVY_TRUCK; a null dimension or speed means not set. At most one row has
 * isDefault set.
 */
data class VehicleProfileEntity(
    val id: String,
    val name: String,
    val vehicleType: String?,
    val heightMeters: Double?,
    val widthMeters: Double?,
    val lengthMeters: Double?,
    val weightTonnes: Double?,
    val maxSpeedKmh: Int?,
    val isDefault: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
