// Stand-in for protobuf-lite's GeneratedMessageLite: the default-instance
// registry and the dynamic-method hook that SiteSettings overrides.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    static final ConcurrentHashMap<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();

    /** Registers a message class's default instance. */
    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    /** The generated dynamic method, chosen by its 1-based method number. */
    public abstract Object dynamicMethod(int method, GeneratedMessageLite message);
}
