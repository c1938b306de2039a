// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Kotlin string and cast helpers under their R8 name. */
public final class j80 {
    public static String j(String prefix, Object value) {
        return prefix + value;
    }

    /** A value that cannot be cast throws. */
    public static void z(Object value) {
        throw new ClassCastException(String.valueOf(value));
    }
}
