package unnamed

import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.ReportEntity
import com.selnora.vdrscopepro.data.local.SiteEntity

/**
 * The report generator as the share-a-report-card action (ActionRunner case 10) calls it, through
 * AppContainer.reportGenerator. ReportGenerator answers it.
 */
interface ReportCardGenerator {
    fun generateReport(
        project: ProjectEntity,
        site: SiteEntity?,
        evidence: List<MediaAssetEntity>,
        grouping: ReportGrouping,
        format: String,
        summary: String,
        inspectorName: String,
        layout: ReportLayout,
        workspace: WorkspaceSettings,
        settings: ReportSettings,
        progress: ProgressCallback,
        cancelled: CancellationCheck
    ): ReportEntity
}
