/*
 * Applies a WorkSpec update through blocking Room calls. It first merges two specs and passes the
 * merge through WorkSpecUpdater with the schedulers. It then writes the result, runs a tag
 * statement and inserts the new tags. Unless progress is retained, it also resets the last enqueue
 * time and runs a progress statement.
 */
package unnamed

import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec

/**
 * Replaces a stored [WorkSpec] with an updated copy that keeps the existing spec's runtime state,
 * and refreshes its tags.
 */
class UpdateWorkSpecRunnable(
    val workDatabase: WorkDatabase,
    val workSpec: WorkSpec,
    val originalSpec: WorkSpec,
    val schedulers: List<Scheduler>,
    val workSpecId: String,
    val tags: Set<String>,
    val retainProgress: Boolean
) : Runnable {
    override fun run() {
        val workSpecDao = workDatabase.workSpecDao()
        val workTagDao = workDatabase.workTagDao()

        // The listed fields come from workSpec and everything else from originalSpec. generation
        // goes one past workSpec's, e.g. 3 to 4.
        val newWorkSpec = originalSpec.copy(
            // do not overwrite the following fields
            state = workSpec.state,
            runAttemptCount = workSpec.runAttemptCount,
            lastEnqueueTime = workSpec.lastEnqueueTime,
            generation = workSpec.generation + 1,
            periodCount = workSpec.periodCount,
            nextScheduleTimeOverride = workSpec.nextScheduleTimeOverride,
            nextScheduleTimeOverrideGeneration = workSpec.nextScheduleTimeOverrideGeneration
        )

        // When originalSpec's override generation is 1, its override time wins, and the generation
        // taken from workSpec rises by one, e.g. 2 to 3.
        if (originalSpec.nextScheduleTimeOverrideGeneration == 1) {
            newWorkSpec.nextScheduleTimeOverride = originalSpec.nextScheduleTimeOverride
            newWorkSpec.nextScheduleTimeOverrideGeneration += 1
        }

        val finalSpec = WorkSpecUpdater.update(schedulers, newWorkSpec)
        val workSpecDaoImpl = workSpecDao as WorkSpecDaoImpl
        RoomDbUtil.performBlocking(workSpecDaoImpl.db, false, true, WorkSpecDaoStatement(workSpecDaoImpl, finalSpec, 1))
        val workTagDaoImpl = workTagDao as WorkTagDaoImpl
        // This tag statement runs before insertTags adds the given set.
        RoomDbUtil.performBlocking(workTagDaoImpl.db, false, true, WorkTagDaoStatement(workSpecId, 3))
        workTagDao.insertTags(workSpecId, tags)
        if (!retainProgress) {
            // When progress isn't retained, -1 is stored as the last enqueue time.
            workSpecDaoImpl.updateLastEnqueueTime(workSpecId, -1L)
            val workProgressDaoImpl = workDatabase.workProgressDao() as WorkProgressDaoImpl
            RoomDbUtil.performBlocking(workProgressDaoImpl.db, false, true, IdStatement(workSpecId, 21))
        }
    }
}
