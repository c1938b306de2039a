/*
 * Replaces the five characters that carry meaning in HTML with entity references and copies every
 * other character unchanged, in one pass.
 */
package unnamed;

/** Escapes text for HTML element content and attribute values; null gives "". */
public final class HtmlEscaper {
    private HtmlEscaper() {
    }

    public static String escape(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                // The ampersand is handled in the same single pass, so text that is already
                // escaped is escaped again: &lt; becomes &amp;lt;.
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
