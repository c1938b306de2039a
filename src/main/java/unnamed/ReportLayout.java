package unnamed;

/**
 * A report's page layout: COMPACT and DETAILED list findings, then evidence (DETAILED one photo a
 * page); PUNCH_LIST numbers findings with sign-off lines; BY_FINDING puts each finding's evidence under it.
 */
public enum ReportLayout {
    COMPACT,
    DETAILED,
    PUNCH_LIST,
    BY_FINDING
}
