// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** rememberComposableLambda under another R8 name. */
public final class wt7 {
    public static ThemeSpec b(int key, ComposableContent block, ComposerCore composer) {
        return new ThemeSpec(block);
    }
}
