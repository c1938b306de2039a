package unnamed

/** A dispatcher call the server refused: its status, error code, retry delay in seconds and a readable message. */
class HttpFailure(
    val statusCode: Int,
    val errorCode: String,
    val retryAfterSeconds: Long?,
    message: String
) : Exception(message)
