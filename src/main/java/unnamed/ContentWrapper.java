/*
 * Captures a content lambda with its width, height, weight, theme and changed flags, and on invoke
 * renders it through ContentRenderer with the given composer. The integer argument's value is not
 * read, and bit 1 is forced into the changed flags before updateChangedFlags.
 */
package unnamed;

public final class ContentWrapper implements ComposableContent {
    public final ComposableContent content;
    public final long width;

    public ContentWrapper(ComposableContent content, long width, long height, float weight, ThemeSpec themeSpec, int changedFlags) {
        this.content = content;
        this.width = width;
        this.height = height;
        this.weight = weight;
        this.theme = themeSpec;
        this.changedFlags = changedFlags;
    }

    public final long height;
    public final float weight;
    public final ThemeSpec theme;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        ContentRenderer.render(this.content, this.width, this.height, this.weight, this.theme, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1));
        return UnitValue.INSTANCE;
    }
}
