// Stand-in for the owner of the two jobs DelegatingSuspendRunner wraps; only the members it calls.
package unnamed

class TaskHost(
    val primaryJob: suspend () -> Unit,
    val secondaryJob: suspend () -> Unit,
) {
    companion object {
        suspend fun runPrimaryJob(host: TaskHost) = host.primaryJob()

        suspend fun runSecondaryJob(host: TaskHost) = host.secondaryJob()
    }
}
