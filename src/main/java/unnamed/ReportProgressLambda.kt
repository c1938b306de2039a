package unnamed

/** The progress callback ActionRunner case 10 hands to generateReport, chosen by [kind] (22 there: steps pass unseen). */
class ReportProgressLambda(val kind: Int) : ProgressCallback(null, kind)
