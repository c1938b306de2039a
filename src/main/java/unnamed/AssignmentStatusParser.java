package unnamed;

/** Reads a stored status name; an unknown or missing name counts as ASSIGNED. */
public final class AssignmentStatusParser {
    public static AssignmentStatus parse(String name) {
        for (AssignmentStatus status : AssignmentStatus.values()) {
            if (status.name().equals(name)) {
                return status;
            }
        }
        return AssignmentStatus.ASSIGNED;
    }
}
