// Stand-in for the coroutine-context element that carries a ConnectionScope; only the members ContextualResource uses.
package unnamed;

public class ContextElement {
    public static final Object KEY = new Object();
    public final ConnectionScope scope;

    public ContextElement(ConnectionScope scope) {
        this.scope = scope;
    }
}
