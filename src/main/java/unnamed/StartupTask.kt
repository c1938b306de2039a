package unnamed

/**
 * The component the application starts once its work is scheduled. What it runs is not part of this
 * code; start() is where it begins.
 */
class StartupTask {
    fun start() = Unit
}
