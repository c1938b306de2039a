package unnamed;

/**
 * Provides a connection scope. The client connection is created lazily, on the first call that
 * finds no scope in the context.
 */
public final class ContextualResource implements ResourceProvider {
    public final ClientFactory _resources;
    public final String name;
    public final ComposableContent clientKClass;
    public final LazyHolder $client$delegate;

    public ContextualResource(ClientFactory clientFactory, String name, ComposableContent composableContent) {
        this._resources = clientFactory;
        this.name = name;
        this.clientKClass = composableContent;
        LazyInitializer lazyInitializer = new LazyInitializer(this, 2);
        this.$client$delegate = new LazyHolder(lazyInitializer);
    }

    @Override
    public final void close() throws Exception {
        // Closes the client only if it was created, so close never opens a connection just to
        // close it.
        LazyHolder lazyHolder = this.$client$delegate;
        if (lazyHolder.isInitialized()) {
            ((ClientConnection) lazyHolder.getValue()).close();
        }
    }

    @Override
    public final Object provideWith(boolean z, ComposableContent fw, TaskContinuation continuation) {
        ContextElement contextElement = (ContextElement) continuation.getContext().getElement(ContextElement.KEY);
        ConnectionScope connectionScope;
        if (contextElement != null) {
            connectionScope = contextElement.scope;
        } else {
            connectionScope = null;
        }
        // Reuse a scope already bound to the current context
        if (connectionScope != null) {
            return fw.render(connectionScope, continuation);
        }
        // The first use creates the client, and later calls reuse the same instance.
        ClientConnection clientConnection = (ClientConnection) this.$client$delegate.getValue();
        ComposableContent fw2 = this.clientKClass;
        ConnectionScope connectionScope2 = new ConnectionScope(fw2, clientConnection);
        // The new scope goes into the context, so nested calls take the reuse path above.
        return ScopeRunner.run(new ContextElement(connectionScope2), new ProviderFlow(fw, connectionScope2, null, 12),
                continuation);
    }
}
