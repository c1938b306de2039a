/*
 * Kind 0 awaits the controller's primary work, and any other kind runs its secondary work.
 */
package unnamed

class SuspendAction(
    private val kind: Int,
    private val owner: WorkOwner,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> owner.controller.primaryWork.await()
            else -> owner.controller.secondaryWork.run()
        }
    }
}
