package unnamed;

/** Shrinks the report's inline stylesheet: each run of whitespace becomes one space, ends trimmed. */
public final class CssMinifier {
    private CssMinifier() {
    }

    public static String minify(String css) {
        return css.replaceAll("\\s+", " ").trim();
    }
}
