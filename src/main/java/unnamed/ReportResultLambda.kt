package unnamed

/** The last callback ActionRunner case 10 hands to generateReport, chosen by [kind] (21 there: the cancel check, never cancelled). */
class ReportResultLambda(val kind: Int) : CancellationCheck(null, kind)
