// Stand-in for the Kotlin standard library under the names the code uses.
package unnamed;

public final class CollectionHelpers {
    public static <T> java.util.List<T> listOf(T[] elements) {
        return java.util.Arrays.asList(elements);
    }
}
