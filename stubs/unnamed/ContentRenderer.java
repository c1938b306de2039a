// Stand-in for the composable ContentWrapper restarts; it composes the content.
package unnamed;

public final class ContentRenderer {
    public static void render(ComposableContent content, long width, long height, float weight, ThemeSpec theme, ComposerHandle composer, int changed) {
        content.invoke(composer, changed);
    }
}
