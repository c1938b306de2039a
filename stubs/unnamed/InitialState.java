// Stand-in for an initial state marker; ConfigHolder makes a MutableStateFlow of it.
package unnamed;

public final class InitialState {
    public static final InitialState INSTANCE = new InitialState();
}
