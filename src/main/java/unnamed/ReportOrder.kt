package unnamed

/** The order of a report's evidence. */
enum class ReportOrder { DEFAULT }
