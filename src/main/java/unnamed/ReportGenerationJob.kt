/*
 * Runs report generation on the IO dispatcher and publishes the outcome to the view model and the
 * input state. generateReport loads and filters project records, then passes them with the
 * selected evidence, progress and cancellation hooks to the report generator. It saves the result,
 * then stores its revision metadata, so a failed save leaves no revision entry.
 */
package unnamed

import android.content.Context
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.ReportEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ReportGenerationJob(
    val owner: AppViewModel,
    val input: ReportInputState,
    val evidenceItems: List<MediaAssetEntity>,
    val project: ProjectEntity,
    val evidenceFilter: FindingFilter,
    val workspace: WorkspaceSettings,
    val site: SiteEntity?,
    val inspectorName: String,
    val format: String,
    val summary: String,
    val options: ReportOptions,
    val revisionInfo: ReportRevisionInfo
) {
    suspend fun run() {
        // runCatching also catches CancellationException, so a cancelled job ends with
        // ReportCancelled instead of propagating.
        val result = runCatching {
            withContext(Dispatchers.IO) { generateReport() }
        }
        val error = result.exceptionOrNull()
        val status = if (error == null) {
            ReportGenerated(result.getOrThrow().id)
        } else if (error is CancellationException) {
            ReportCancelled
        } else {
            ReportFailed(error.message ?: "Report generation failed")
        }
        owner.reportStatus.value = status
        // Selection and notes are cleared only on success, so failed or cancelled runs keep the
        // user's input.
        if (result.isSuccess) {
            input.selection.value = null
            input.notesText.value = ""
        }
        // Cancellation also lands in the else branch, showing the exception message or the generic
        // fallback.
        input.statusMessage.value = if (error == null) {
            input.reportLabel + " report generated and ready for review."
        } else {
            error.message ?: "Report generation failed."
        }
    }

    private suspend fun generateReport(): ReportEntity {
        val container = owner.container
        if (evidenceItems.isEmpty()) {
            Errors.raise("No evidence items selected for the report.")
        }

        val items = Assertions.runInTransaction(
            container.dataRepository.observationDao.database, true, false, ProjectRecordQuery(project.id, 28)
        )
        // Only filter-matching records reach the generator; the selected evidence items are passed
        // separately.
        val reportItems = items.filter { evidenceFilter.matches(it) }
        val generator = container.reportGenerator.value
        val reportEntity = generator.createReport(
            project, site, evidenceItems, reportItems, format, summary, inspectorName,
            input.layout, workspace, options, progressFor(owner), cancelCheckFor(owner)
        )
        val reportDao = container.dataRepository.reportDao
        Assertions.runInTransaction(reportDao.database, false, true, SaveReportAction(reportDao, reportEntity, 0))

        // Record the report's revision metadata in shared preferences.
        val context = owner.context
        // A missing or unparsable stored value becomes an empty object, so earlier entries are
        // lost on the next write.
        val revisions = runCatching {
            JSONObject(
                context.getSharedPreferences("report_builder", Context.MODE_PRIVATE)
                    .getString("report_revisions", "{}")
            )
        }.getOrDefault(JSONObject())
        revisions.put(
            reportEntity.id,
            JSONObject().put("revision", revisionInfo.revision).put("supersedes", revisionInfo.supersedes ?: "")
                .put("final", revisionInfo.isFinal)
        )
        context.getSharedPreferences("report_builder", Context.MODE_PRIVATE).edit()
            .putString("report_revisions", revisions.toString()).apply()
        return reportEntity
    }

    private fun cancelCheckFor(owner: AppViewModel): CancellationCheck =
        CancellationCheck(owner, 0)

    private fun progressFor(owner: AppViewModel): ProgressCallback =
        ProgressCallback(owner, 0)
}
