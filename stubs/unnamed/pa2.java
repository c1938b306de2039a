// Stand-in for kotlin.require's failure path under the names the code uses.
package unnamed;

/** The illegal-argument throw under its R8 name (Preconditions). */
public final class pa2 {
    public static void a(String message) {
        Preconditions.throwIllegalArgument(message);
    }
}
