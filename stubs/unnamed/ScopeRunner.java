// Stand-in for running a block with an element added to the coroutine context; only the member ContextualResource calls.
package unnamed;

public final class ScopeRunner {
    public static Object run(ContextElement element, ProviderFlow flow, TaskContinuation continuation) {
        continuation.getContext().elements.put(ContextElement.KEY, element);
        try {
            return flow.block.render(flow.scope, continuation);
        } finally {
            continuation.getContext().elements.remove(ContextElement.KEY);
        }
    }
}
