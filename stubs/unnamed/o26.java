// Stand-in for protobuf-lite's generated-message base under its R8 name: the default-instance
// registry and the dynamic-method hook that SiteSettings overrides.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class o26 {
    static final ConcurrentHashMap<Class<?>, o26> DEFAULTS = new ConcurrentHashMap<>();

    /** Registers a message class's default instance. */
    public static void d(Class<?> type, o26 defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    /** The generated dynamic method, chosen by its 1-based method number. */
    public abstract Object i(int method, o26 message);
}
