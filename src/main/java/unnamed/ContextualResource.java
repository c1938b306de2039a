/*
 * Resource provider that runs a block inside a connection scope. If the continuation's context
 * already carries a ContextElement with a scope, the block runs directly in it. Otherwise a new
 * scope is built over the lazily created client and the block runs with that scope installed as a
 * context element. Closing shuts down the client only if it was ever created.
 */
package unnamed;

public final class ContextualResource implements ResourceProvider {
    public final ClientFactory clientFactory;
    public final String name;
    public final ComposableContent clientKClass;
    public final LazyHolder client;

    public ContextualResource(ClientFactory clientFactory, String name, ComposableContent composableContent) {
        this.clientFactory = clientFactory;
        this.name = name;
        this.clientKClass = composableContent;
        // Lazy, so the client is created on the first call that finds no inherited scope, and
        // never if every call inherits one.
        this.client = new LazyHolder(new LazyInitializer(this, 2));
    }

    @Override
    public final void close() throws Exception {
        // Checking first keeps close from creating a client only to close it again.
        if (client.isInitialized()) {
            ((ClientConnection) client.getValue()).close();
        }
    }

    @Override
    public final Object provideWith(boolean flag, ComposableContent block, TaskContinuation continuation) {
        ContextElement contextElement = (ContextElement) continuation.getContext().getElement(ContextElement.KEY);
        ConnectionScope connectionScope;
        if (contextElement != null) {
            connectionScope = contextElement.scope;
        } else {
            connectionScope = null;
        }
        // Reuse a scope already bound to the current context
        if (connectionScope != null) {
            return block.render(connectionScope, continuation);
        }
        ClientConnection clientConnection = (ClientConnection) this.client.getValue();
        ConnectionScope connectionScope2 = new ConnectionScope(this.clientKClass, clientConnection);
        return ScopeRunner.run(new ContextElement(connectionScope2), new ProviderFlow(block, connectionScope2, null, 12),
                continuation);
    }
}
