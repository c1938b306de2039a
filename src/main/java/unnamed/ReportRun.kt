@file:JvmName("ReportRunLauncher")

package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Starts a report run on the view model's scope; [onDone] runs on the main thread once the job has ended. */
fun startReportRun(viewModel: AppViewModel, job: ReportGenerationJob, onDone: ClickCallback) {
    viewModel.viewModelScope.launch {
        job.run()
        onDone.invoke()
    }
}
