package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Kotlin's listOf, arrayListOf, buildList and collectionSizeOrDefault under the names the code uses. */
public final class Lists {
    private Lists() {
    }

    public static List of(Object[] items) {
        return Arrays.asList(items);
    }

    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    public static List singleton(Object item) {
        return Collections.singletonList(item);
    }

    public static ArrayList arrayListOf(Object[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static ItemList newBuilder() {
        return new ItemList();
    }

    public static ItemList build(ItemList builder) {
        return builder;
    }

    public static int sizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
