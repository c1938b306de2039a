// Stand-in for the failed-cast path of the protobuf registry loader (DeletedItemsComposables.loadRegistry).
package unnamed;

public final class CastFailures {
    private CastFailures() {
    }

    /** A value that cannot be cast throws. */
    public static void fail(Object value) {
        throw new ClassCastException(String.valueOf(value));
    }
}
