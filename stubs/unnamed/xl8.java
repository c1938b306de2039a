// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** mutableStateOf under its R8 name. */
public final class xl8 {
    public static i33 f(Object value) {
        return new MutableStateCell(value);
    }
}
