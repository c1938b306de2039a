package unnamed;

/** The reports' data source: the repository, whose reports flow the view model shares. */
public final class ReportHolder {
    public final FieldDataRepository repository;

    public ReportHolder(FieldDataRepository repository) {
        this.repository = repository;
    }
}
