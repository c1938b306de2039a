package unnamed;

/** A checked section or filter of the options panel: 0 sign-off, 1 open only, 2 severe only, 3 date range, 4 summary, 5 findings, 6 evidence. */
public final class OptionToggle implements ValueCallback {
    public final ReportOptions options;
    public final int caseIndex;

    public OptionToggle(ReportOptions options, int caseIndex) {
        this.options = options;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object value) {
        MutableStateCell[] cells = {options.signoffState, options.openOnlyState, options.severeOnlyState, options.dateRangeState,
                options.summaryState, options.findingsState, options.evidenceState};
        cells[caseIndex].setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
