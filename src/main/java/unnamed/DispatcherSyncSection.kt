/*
 * Composes the dispatcher sync section from five view-model flows, each collected as state on
 * every composition, and runs a sync on click. The buttons write to the SyncHolder's status and
 * message cells and call its service. Optional rows sit in replace groups keyed by whether they
 * show, so composition slots stay aligned as rows appear and disappear.
 */
package unnamed

import com.selnora.vdrscopepro.data.local.DispatcherOutboxEntity
import kotlinx.coroutines.launch

/**
 * Settings' "Dispatcher sync" section: the outbox's pending and blocked counts and its last error,
 * each evidence transfer's progress with a pause button while it runs, "Sync now" (sends the ready
 * outbox events to pref_dispatcher_base_url and says how many went, or why none could) and "Sign
 * out of dispatcher". The sync's status and message live in the container's SyncHolder.
 */
class DispatcherSyncSection(private val viewModel: AppViewModel) : ComposableContent {
    /**
     * Read once, when the section is constructed. The cast expects the container's session holder
     * to be a SyncHolder.
     */
    private val holder = viewModel.container.sessionHolder.value as SyncHolder

    override fun invoke(composer: Any?, changed: Any?): Any {
        composer as ComposerCore
        val summary = StateCollector.collectAsState(viewModel.activeAssignment.flow, composer) as SiteWorkflowState
        @Suppress("UNCHECKED_CAST")
        val outbox = StateCollector.collectAsState(viewModel.dispatcherOutboxFlow.flow, composer) as List<DispatcherOutboxEntity>
        @Suppress("UNCHECKED_CAST")
        val transfers = StateCollector.collectAsState(viewModel.uploadProgressFlow.flow, composer) as Map<String, DispatcherEvidenceProgress>
        val status = StateCollector.collectAsState(viewModel.syncStatusFlow.flow, composer) as String
        val message = StateCollector.collectAsState(viewModel.syncMessageFlow.flow, composer) as String
        // Shows the error of the most recently attempted entry that has one. An entry with no
        // attempt time counts as 0, and with no errors at all the row is skipped.
        val lastError = outbox.filter { it.lastError != null }.maxByOrNull { it.lastAttemptAt ?: 0L }?.lastError

        text(composer, "Dispatcher sync")
        text(composer, "Outbox: ${summary.pendingCount} pending · ${summary.blockedCount} blocked")
        // The key is 1 when the row shows and 0 when it doesn't, so the group's identity changes
        // with the condition.
        composer.startReplaceGroup(if (lastError != null) 1 else 0)
        if (lastError != null) text(composer, "Last error: $lastError")
        composer.end(false)
        for (progress in transfers.values) {
            // Keyed by media id, so each transfer's rows keep their slots as the map's entries
            // change.
            composer.startReplaceGroup(progress.mediaId.hashCode())
            text(composer, "${progress.fileName}: ${progress.state} ${progress.bytesSent}/${progress.totalBytes} bytes · ${progress.message}")
            // Only STARTING and UPLOADING transfers get a pause button. Other states show just the
            // progress line.
            if (progress.state == "STARTING" || progress.state == "UPLOADING") {
                button(composer, "Pause ${progress.fileName}", true) { holder.service.pauseTransfer(progress.mediaId) }
            }
            composer.end(false)
        }
        composer.startReplaceGroup(if (message.isNotBlank()) 1 else 0)
        if (message.isNotBlank()) text(composer, message)
        composer.end(false)
        // Disabled while the status is SYNCING, which syncNow sets before it launches, so a second
        // click can't start an overlapping flush.
        button(composer, "Sync now", status != "SYNCING") { syncNow() }
        button(composer, "Sign out of dispatcher", true) {
            // Clears the stored dispatcher credentials, then reports the sign-out in the holder's
            // message.
            viewModel.container.repository().clearDispatcherCredentials()
            holder.message.set("Signed out of the dispatcher.")
        }
        return Unit
    }

    /** Sends the ready outbox events on the IO dispatcher; the message tells how many were sent, or the error. */
    private fun syncNow() {
        val repository = viewModel.container.repository()
        // Set before the coroutine is launched, so the button is disabled as soon as the next
        // composition reads it.
        holder.status.set("SYNCING")
        // Runs in the view model's scope on the DispatcherScope, whose dispatch goes to
        // Dispatchers.IO. The cast expects chatHolder to hold that dispatcher.
        ViewModelScope.of(viewModel).launch(viewModel.container.chatHolder.value as DispatcherScope) {
            // runCatching turns any failure into the message text, cancellation included, instead
            // of ending the coroutine with it.
            val sent = runCatching {
                holder.service.flushEventOutbox(
                    repository.getStringPreference("pref_dispatcher_base_url", "https://fieldapp.example"),
                    repository.dispatcherApiToken(),
                    null
                )
            }
            // For example, a flush returning 3 reads "Events sent: 3.", and 0 reads "No events
            // were sent.". A failure shows its message, or its toString when it has none.
            holder.message.set(sent.fold({ if (it == 0) "No events were sent." else "Events sent: $it." }, { it.message ?: it.toString() }))
            // A failure leaves the status FAILED, which, unlike SYNCING, keeps Sync now enabled
            // for another try.
            holder.status.set(if (sent.isSuccess) "IDLE" else "FAILED")
        }
    }

    private fun text(composer: ComposerCore, text: String) {
        TextComposables.text(text, PaddingModifiers.paddingAll(ModifierCompanion.INSTANCE, 4.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 131066)
    }

    private fun button(composer: ComposerCore, label: String, enabled: Boolean, onClick: () -> Unit) {
        // Wraps the Kotlin lambda in the ClickCallback the button composable takes, returning Unit
        // as that interface expects.
        val click = object : ClickCallback {
            override fun invoke(): Any {
                onClick()
                return Unit
            }
        }
        // The button fills the width, and its content is a WorkspaceContent built with case 3 and
        // the label.
        ButtonComposables.button(click, SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), enabled, null, null, null, null, null,
            WorkspaceContent(3, viewModel, label, null, null), composer, 0, 0)
    }
}
