/*
 * Two functions run finding writes in the view model's scope and report the outcome through a
 * status cell. On failure the cell gets the exception's message; otherwise it gets a confirmation
 * naming the finding's title.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.selnora.vdrscopepro.data.local.ObservationEntity
import kotlinx.coroutines.launch

/** A new finding of [projectId] through FieldDataRepository.createObservation; [status] hears the result. */
fun createFinding(viewModel: AppViewModel, projectId: String, title: String, description: String, severity: String,
                  primaryMediaId: String?, findingStatus: String, status: MutableStateCell<*>) {
    viewModel.viewModelScope.launch {
        // prefs is used as the repository; it both inserts the observation and supplies the member
        // id.
        val repository = viewModel.prefs
        val outcome = runCatching {
            // The member id is fetched inside runCatching, so a failure there is reported the same
            // way as a failed insert.
            repository.createObservation(projectId, title, description, severity, primaryMediaId, findingStatus, repository.getOrCreateMemberId())
        }
        status.value = outcome.exceptionOrNull()?.message ?: "Finding $title created."
    }
}

/** A changed finding saved through EvidenceActionCoroutine's default case; [status] hears the result. */
fun updateFinding(viewModel: AppViewModel, observation: ObservationEntity, status: MutableStateCell<*>) {
    viewModel.viewModelScope.launch {
        // Case 6 selects EvidenceActionCoroutine's save path; status is written only after it
        // returns or throws.
        val outcome = runCatching { EvidenceActionCoroutine(observation, viewModel.prefs, 6).invoke() }
        status.value = outcome.exceptionOrNull()?.message ?: "Finding ${observation.title} saved."
    }
}
