// Stand-in for an initial state marker; ConfigHolder hands it to StateFactory.
package unnamed;

public final class InitialState {
    public static final InitialState INSTANCE = new InitialState();
}
