package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kotlin's listOfNotNull under the name the code uses. */
public final class ArrayFilters {
    private ArrayFilters() {
    }

    public static List nonNull(Object[] items) {
        ArrayList<Object> kept = new ArrayList<>();
        for (Object item : items) {
            if (item != null) {
                kept.add(item);
            }
        }
        return kept;
    }
}
