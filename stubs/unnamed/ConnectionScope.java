// Stand-in for a scope over a client connection; only the constructor ContextualResource calls.
package unnamed;

public class ConnectionScope {
    public final ComposableContent clientType;
    public final ClientConnection connection;

    public ConnectionScope(ComposableContent clientType, ClientConnection connection) {
        this.clientType = clientType;
        this.connection = connection;
    }
}
