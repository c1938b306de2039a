package unnamed;

/** A report's progress: the step's label, the steps done and the total. Shown as the report status while it runs. */
public class ProgressUpdate implements ReportStatus {
    public final String label;
    public final int done;
    public final int total;

    public ProgressUpdate(String label, int done, int total) {
        this.label = label;
        this.done = done;
        this.total = total;
    }
}
