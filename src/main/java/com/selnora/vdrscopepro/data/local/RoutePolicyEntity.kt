package com.selnora.vdrscopepro.data.local

/**
 * A route policy (table route_policies): the avoid switches and description of the policy form.
 * At most one row has isDefault set.
 */
data class RoutePolicyEntity(
    val id: String,
    val name: String,
    val avoidTolls: Boolean,
    val avoidHighways: Boolean,
    val avoidFerries: Boolean,
    val avoidUnpaved: Boolean,
    val avoidLez: Boolean,
    val description: String,
    val isDefault: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
