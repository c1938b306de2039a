package unnamed;

/**
 * Reads a stored outbox state name; an unknown or missing name counts as PENDING. Under the same
 * name the settings panel takes it as Arrangement.SpaceBetween.
 */
public class OutboxStateParser implements HorizontalArrangement {
    public static OutboxState parse(String name) {
        for (OutboxState state : OutboxState.values()) {
            if (state.name().equals(name)) {
                return state;
            }
        }
        return OutboxState.PENDING;
    }
}
