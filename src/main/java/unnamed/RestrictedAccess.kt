package unnamed

/** The access state of a user whom the entitlement gate restricts (AppContextHolder.accessState). */
class RestrictedAccess
