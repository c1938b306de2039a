/*
 * Runs start-up coroutine work and a set of small suspend helpers. invoke does something only when
 * caseIndex is 4, and in that case it runs an integrity check on the database and then three
 * maintenance steps on the repository. The other helpers forward a value to a sink or emit stream
 * items to a target, and deliver outcomes to targets. runComposition runs a frame loop and then
 * clears the view's composition tag.
 */
package unnamed

import android.view.View
import com.selnora.vdrscope.client.R
import com.selnora.vdrscopepro.VdrScopeApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class StartupJob(
    private val application: VdrScopeApplication?,
    private val extra: Any?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    // Case 4 is the start-up database check and maintenance.
    override suspend fun invoke(scope: CoroutineScope) {
        // With caseIndex 4 a null application throws here; any other index returns at once.
        if (caseIndex == 4) runDatabaseCheck(application!!)
    }

    suspend fun loadSetThenFinish(provider: SetProvider, onFinished: () -> Unit) {
        // onFinished runs even when loadSet throws or the coroutine is cancelled.
        try {
            provider.loadSet()
        } finally {
            onFinished()
        }
    }

    suspend fun forwardValue(sink: ValueSink, value: Any?) {
        sink.emit(value)
    }

    suspend fun deliverResult(block: suspend () -> Outcome, target: OutcomeTarget) {
        deliverOutcome(block(), target)
    }

    // Each outcome goes to the target at the same position in the list.
    suspend fun deliverBatch(request: BatchRequest, targets: ArrayList<OutcomeTarget>) {
        // targets needs at least as many entries as there are outcomes, or the indexing throws.
        request.execute().forEachIndexed { index, outcome ->
            deliverOutcome(outcome, targets[index])
        }
    }

    suspend fun runDatabaseCheck(application: VdrScopeApplication) {
        try {
            // Only an exception from opening the database or running the query leads to
            // reportFailure; the rows the query returns are never read.
            application.container.database.value.openHelper.writableDatabase.query("PRAGMA quick_check").close()
        } catch (err: Throwable) {
            reportFailure(application)
        }

        // Each maintenance step is independent; a failure does not stop the next one.
        runCatching { application.container.repository().pauseStaleTrip(120000L) }
        runCatching {
            val repository = application.container.repository()
            // A stored value that does not parse as an integer, such as "abc", gives null, and the
            // retention period falls back to 90 days.
            repository.purgeTrashedItems(repository.getStringPreference("pref_trip_retention_days", "90").toIntOrNull() ?: 90)
        }
        runCatching { application.container.repository().warmUp() }
    }

    private fun reportFailure(app: VdrScopeApplication) {
        // Records the failed check with a value of 0.
        app.container.eventLogger.value.record("startup_database_check", "failed", 0L)
    }

    suspend fun collectInto(stream: EventStream, target: StreamTarget) {
        stream.collect { value -> target.accept(value) }
    }

    suspend fun runComposition(runner: CompositionRunner, view: View) {
        try {
            // The frame loop runs on the runner's frame context until it ends or is cancelled.
            withContext(runner.frameContext) { runFrameLoop() }
        } finally {
            // Only clear the view's composition context if it still points at this runner.
            if (compositionContextOf(view) === runner) {
                // Removes this runner from the view so the tag no longer points at it.
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
