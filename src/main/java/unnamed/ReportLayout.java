package unnamed;

/** A report's page layout. */
public enum ReportLayout {
    COMPACT
}
