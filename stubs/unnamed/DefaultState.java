// Stand-in for a default state object; ConfigHolder only stores it.
package unnamed;

public final class DefaultState {
    public static final DefaultState INSTANCE = new DefaultState();
}
