package unnamed

/** The progress callback ActionRunner case 10 hands to generateReport, chosen by [kind] (22 there). */
class ReportProgressLambda(val kind: Int)
