package unnamed

/** How a report groups its evidence. */
enum class ReportGrouping { NONE }
