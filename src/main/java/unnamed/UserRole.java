package unnamed;

/** Who uses the app: the role decides which assignments the summary shows. */
public enum UserRole {
    UNSET, FIELD_WORKER, DISPATCH, END_USER
}
