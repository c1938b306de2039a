package unnamed;

/** The app's UI state before anything happened. */
public final class InitialUiState {
    public static final InitialUiState INSTANCE = new InitialUiState();

    private InitialUiState() {
    }
}
