// Okio's AsyncTimeout under the name SocketTimeoutHandler extends (the real class).
package unnamed;

public abstract class AsyncTimeout extends okio.AsyncTimeout {
}
