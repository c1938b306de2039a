package unnamed;

/** Reads a stored outbox state name; an unknown or missing name counts as PENDING. */
public class OutboxStateParser {
    public static OutboxState parse(String name) {
        for (OutboxState state : OutboxState.values()) {
            if (state.name().equals(name)) {
                return state;
            }
        }
        return OutboxState.PENDING;
    }
}
