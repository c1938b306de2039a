// Stand-in for a client connection; only the member ContextualResource calls.
package unnamed;

public class ClientConnection implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
