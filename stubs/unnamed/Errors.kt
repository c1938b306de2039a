package unnamed

/** Kotlin's error() under the name the code uses. */
object Errors {
    @JvmStatic
    fun raise(message: Any): Nothing = throw IllegalStateException(message.toString())
}
