// Stand-in for a registry of message types and their factories; only the members its callers use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ConfigRegistry {
    /** What register/p were handed, in order. */
    public static final List<Object> REGISTERED = new ArrayList<>();

    /** A type with its factory or nested binding. */
    public static Object entry(Class<?> type, Object value) {
        return new Object[]{type, value};
    }

    /** A binding at an index. */
    public static Object at(Object binding, int index) {
        return new Object[]{binding, index};
    }

    public static void register(Object binding) {
        REGISTERED.add(binding);
    }

    public static Object bind(Class<?> type, Object value) {
        return entry(type, value);
    }

    public static Object bindField(Class<?> type, Object value) {
        return entry(type, value);
    }

    public static Object bindSetter(Class<?> type, Object value) {
        return entry(type, value);
    }

    public static Object f(Class<?> type, Object value) {
        return entry(type, value);
    }

    public static Object j(Class<?> type, Object value) {
        return entry(type, value);
    }

    public static Object bindIndex(Object binding, int index) {
        return at(binding, index);
    }

    public static Object bindFieldIndex(Object binding, int index) {
        return at(binding, index);
    }

    public static Object bindSetIndex(Object binding, int index) {
        return at(binding, index);
    }

    public static Object k(Object binding, int index) {
        return at(binding, index);
    }

    public static Object o(Object binding, int index) {
        return at(binding, index);
    }

    public static void p(Object binding) {
        register(binding);
    }

    /** One step of a 31-based hash: (hash + the float's hash) times multiplier. */
    public static int combine(int hash, int multiplier, float value) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
