package unnamed

/** A report's revision: its number, the id of the report it supersedes (or null), and whether it is final. */
data class ReportRevisionInfo(val revision: Int, val supersedes: String?, val isFinal: Boolean)
