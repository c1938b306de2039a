// Stand-in for Bouncy Castle's CMSException under the name ConfigHolder throws.
package unnamed;

public class ContentParseException extends Exception {
    public ContentParseException(String message) {
        super(message);
    }

    public ContentParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
