package unnamed

/** navigation_audit. Nothing is read or written through it yet. */
interface NavigationAuditDao
