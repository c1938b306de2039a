// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class TypographyKey {
    public static final CompositionLocalKey KEY = new CompositionLocalKey(new Typography());
}
