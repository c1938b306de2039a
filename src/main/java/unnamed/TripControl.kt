/*
 * Shows the most recent trip and a single start or stop button on the Operations screen. A shared
 * flow, built once and remembered by the composer, reads the latest trip and its point count again
 * whenever the trips or trip_points tables change; the active project comes from the view model.
 * From these the code picks one of three branches: stop an active trip, a notice when the policy
 * or a project is missing, or start a trip.
 */
package unnamed

import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.TripEntity
import com.selnora.vdrscopepro.operations.TripRecordingService
import kotlinx.coroutines.launch

/**
 * The Operations screen's trip control: the latest trip with its status and point count, and one
 * button: Stop trip while that trip is active, else Start trip in the active project while the
 * field policy allows trip recording.
 */
object TripControl {
    @JvmStatic
    fun show(composer: Composer, viewModel: AppViewModel) {
        val repository = viewModel.dataRepository
        // The flow is created only on the first composition; later recompositions reuse the
        // remembered one, so the query is not started again.
        var latest = composer.rememberedValue()
        if (latest === RememberSentinel.EMPTY) {
            latest = FlowUtils.share(FlowHelper.create(repository.database, arrayOf("trips", "trip_points")) { db ->
                db.tripDao().latest()?.let { it to db.tripPointDao().countForTrip(it.id) }
            }, ViewModelScope.of(viewModel), DispatcherProvider.startPolicy(), null)
            composer.updateRememberedValue(latest)
        }
        @Suppress("UNCHECKED_CAST")
        val summary = StateCollector.collectAsState((latest as ProgressFlowView).flow, composer) as Pair<TripEntity, Int>?
        val project = StateCollector.collectAsState(viewModel.activeProject.flow, composer) as ProjectEntity?
        val trip = summary?.first
        val active = trip != null && (trip.status == "RECORDING" || trip.status == "PAUSED")
        // A missing preference counts as allowed.
        val allowed = repository.preferences.getBoolean("policy_allow_trip_recording", true)
        val context = viewModel.getApplication<android.app.Application>()
        // Each branch has its own group key (2 active, 1 startable, 0 a notice), so switching
        // between them replaces the content.
        composer.startReplaceGroup(if (active) 2 else if (project != null && allowed) 1 else 0)
        if (summary != null) {
            // For example, a PAUSED trip with 3 points reads "Trip paused · 3 points", and with 1
            // point the word is singular.
            text(composer, (if (active) "Trip " else "Last trip ") + trip!!.status.lowercase() + " · " + summary.second +
                (if (summary.second == 1) " point" else " points"))
        }
        if (active) {
            button(composer, viewModel, "Stop trip") { TripRecordingService.Companion.stop(context) }
        } else if (!allowed) {
            text(composer, "Trip recording is off by the field policy.")
        } else if (project == null) {
            text(composer, "Select a project to record a trip.")
        } else {
            button(composer, viewModel, "Start trip") {
                ViewModelScope.of(viewModel).launch { TripRecordingService.Companion.start(context, repository, project.id) }
            }
        }
        composer.end(false)
    }

    private fun text(composer: Composer, text: String) {
        TextComposables.text(text, PaddingModifiers.paddingAll(ModifierCompanion.INSTANCE, 4.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 131066)
    }

    private fun button(composer: Composer, viewModel: AppViewModel, label: String, onClick: () -> Unit) {
        ButtonComposables.button(object : ClickCallback {
            override fun invoke(): Any? = onClick()
        }, SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), true, null, null, null, null, null,
            WorkspaceContent(3, viewModel, label, null, null), composer, 0, 504)
    }
}
