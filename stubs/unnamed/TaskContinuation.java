// Stand-in for the continuation ContextualResource is handed; only the members it uses.
package unnamed;

import java.util.HashMap;

public class TaskContinuation {
    private final Context context = new Context();

    public Context getContext() {
        return context;
    }

    /** The continuation's context: elements by key. */
    public static class Context {
        public final HashMap<Object, Object> elements = new HashMap<>();

        public Object getElement(Object key) {
            return elements.get(key);
        }
    }
}
