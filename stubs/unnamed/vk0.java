// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** collectionSizeOrDefault under its R8 name. */
public final class vk0 {
    public static int d(Iterable<?> items, int fallback) {
        return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : fallback;
    }

    /** listOf(elements) */
    public static java.util.List h(Object[] elements) {
        return ListHelper.listOf(elements);
    }

    /** throwIndexOverflow */
    public static void m() {
        ListHelper.throwIndexOverflow();
    }
}
