package unnamed

/**
 * The report builder's inputs for one run: the format's label ("PDF", "HTML"), the layout, and
 * the cells the run clears or fills: the evidence selection, the summary notes, the status line.
 */
class ReportInputState(val reportLabel: String, val layout: ReportLayout) {
    val selection = MutableStateCell(null)
    val notesText = MutableStateCell("")
    val statusMessage = MutableStateCell("")
}
