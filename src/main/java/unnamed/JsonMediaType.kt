package unnamed

import okhttp3.MediaType.Companion.toMediaType

/** The body type of the dispatcher's JSON requests. */
val jsonMediaType = "application/json; charset=utf-8".toMediaType()
