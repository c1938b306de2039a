package unnamed;

/** An assignment's status; the row stores the name. */
public enum AssignmentStatus {
    ASSIGNED, ACCEPTED, IN_PROGRESS, BLOCKED, COMPLETED, CANCELLED
}
