// Stand-in for Okio's socket-timeout logging; only the members SocketTimeoutHandler uses.
package unnamed;

import java.util.logging.Logger;

public final class TimeoutLog {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");

    /** Android throws an AssertionError from getsockname when a socket closes under it. */
    public static boolean isIgnorableAssertion(AssertionError error) {
        String message = error.getMessage();
        return error.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
