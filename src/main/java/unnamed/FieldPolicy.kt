package unnamed

/** The field policy the dispatcher hands out; the repository stores it in preferences. */
data class FieldPolicy(
    val allowImageEditing: Boolean,
    val allowRedaction: Boolean,
    val allowOriginalExport: Boolean,
    val allowTripRecording: Boolean,
    val allowLiveLocation: Boolean,
    val requireExplicitTripStart: Boolean,
    val recommendedTripRetentionDays: Int,
    val recommendedArrivalRadiusMeters: Int
)
