package unnamed

/** The kind of report. */
enum class ReportType { GENERAL }
