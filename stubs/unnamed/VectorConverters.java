// Stand-in for Compose animation's Float vector converter holder.
package unnamed;

public final class VectorConverters {
    /** The Float converter. */
    public static Object FLOAT;

    private VectorConverters() {
    }
}
