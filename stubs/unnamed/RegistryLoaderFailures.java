// Stand-in for the failure paths of the protobuf registry loader (DeletedItemsComposables.loadRegistry).
package unnamed;

public final class RegistryLoaderFailures {
    private RegistryLoaderFailures() {
    }

    /** A value that cannot be cast throws. */
    public static void castFailed(Object value) {
        throw new ClassCastException(String.valueOf(value));
    }

    /** Throws for a class the registry loader cannot load. */
    public static void unsupportedClass(String name) {
        throw new IllegalArgumentException(name);
    }
}
