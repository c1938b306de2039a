/*
 * Enforces okio timeouts on a socket: when AsyncTimeout reports that the deadline has passed,
 * timedOut closes the socket so that blocked reads and writes fail, and newTimeoutException gives
 * the error those operations report.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import okio.AsyncTimeout;

public final class SocketTimeoutHandler extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeoutHandler(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        // The message is always "timeout"; the cause is attached only when there is one.
        SocketTimeoutException sockEx = new SocketTimeoutException("timeout");
        if (cause != null) {
            sockEx.initCause(cause);
        }
        return sockEx;
    }

    @Override
    public final void timedOut() {
        // This runs when the deadline passes; failures to close are logged and not thrown.
        try {
            socket.close();
        } catch (Exception e) {
            TimeoutLog.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e2) {
            // An AssertionError is logged only when TimeoutLog.isIgnorableAssertion accepts it;
            // any other one is rethrown.
            if (TimeoutLog.isIgnorableAssertion(e2)) {
                TimeoutLog.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e2);
            } else {
                throw e2;
            }
        }
    }
}
