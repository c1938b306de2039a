package unnamed;

/** The product edition named in feedback diagnostics. */
public enum Edition {
    CLIENT,
    TEAM,
    PRO
}
