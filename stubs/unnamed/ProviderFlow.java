// Stand-in for the block ContextualResource runs in a new scope (R8-merged, the int picks the case).
package unnamed;

public class ProviderFlow {
    public final ComposableContent block;
    public final ConnectionScope scope;
    public final int kind;

    public ProviderFlow(ComposableContent block, ConnectionScope scope, Object continuation, int kind) {
        this.block = block;
        this.scope = scope;
        this.kind = kind;
    }
}
