// Stand-in for the Material typography tokens BitmapPreviewContent reads.
package unnamed;

public final class TypographyTokens {
    /** The title and body styles (TypographyKeys.resolve gives a token's style). */
    public static final TextStyle TITLE = new TextStyle(16f, TextWeight.MEDIUM);
    public static final TextStyle BODY = new TextStyle(14f, new TextWeight(400));
}
