package unnamed

/** The report run's outcome, as AppContextHolder.reportStatus holds it (ProgressUpdate while it runs). */
interface ReportStatus

data class ReportGenerated(val reportId: String) : ReportStatus

object ReportCancelled : ReportStatus

data class ReportFailed(val message: String) : ReportStatus
