// Stand-in for the message type registry under its obfuscated name (dl5): ConfigRegistry's p and these aliases.
package unnamed;

public class dl5 extends ConfigRegistry {
    public static Object g(Class<?> type, Object value) {
        return entry(type, value);
    }

    public static Object i(Class<?> type, Object value) {
        return entry(type, value);
    }

    public static Object l(Object binding, int index) {
        return at(binding, index);
    }

    public static Object n(Object binding, int index) {
        return at(binding, index);
    }
}
