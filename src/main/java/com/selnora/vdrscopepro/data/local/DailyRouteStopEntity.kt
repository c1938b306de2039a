package com.selnora.vdrscopepro.data.local

/**
 * A stop of a daily route, one row in daily_route_stops. Stops are listed per route; deleting a
 * route deletes its stops.
 */
data class DailyRouteStopEntity(
    val id: String,
    val routeId: String
)
