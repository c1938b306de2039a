/*
 * Composable body that either runs or skips its group, as the composer decides from the change
 * flags. When it runs, it resolves the title and body text styles and provides the title style as
 * the local text style. Inside that scope it hosts a remembered PreviewContent built from the five
 * captured fields plus the body style. It always returns the unit value.
 */
package unnamed;

public final class BitmapPreviewContent implements ComposableContent {
    public final ComposableContent $$this$CacheFactory;
    public final ThemeSpec $theme;
    public final ComposableContent $body;
    public final long $capturedView;
    public final long $contentHash;

    public BitmapPreviewContent(ComposableContent composableContent, ThemeSpec themeSpec,
            ComposableContent composableContent2, long j, long j2) {
        this.$$this$CacheFactory = composableContent;
        this.$theme = themeSpec;
        this.$body = composableContent2;
        this.$capturedView = j;
        this.$contentHash = j2;
    }

    @Override
    public final Object render(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        // The second argument is false only when the low two bits of the flags equal 2. For
        // example, flags 6 give 6 & 3 = 2, while flags 0, 1 or 3 give true.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            TextStyleHolder a = TypographyKeys.resolve(TypographyTokens.TITLE, composer);
            TextStyleHolder a2 = TypographyKeys.resolve(TypographyTokens.BODY, composer);
            StyleBinding binding = TextComposable.LOCAL_STYLE.provides(a);
            ScaffoldHost.provide(binding, ComposableLambdas.remember(969655473,
                    new PreviewContent(this.$$this$CacheFactory, this.$theme, this.$body, a2, this.$capturedView,
                            this.$contentHash),
                    composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
