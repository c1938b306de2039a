// Stand-in for kotlin.collections.contains(Iterable, element) under the name the code uses.
package unnamed;

public final class CollectionsJVM {
    public static boolean contains(Iterable items, Object element) {
        for (Object item : items) {
            if (java.util.Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }
}
