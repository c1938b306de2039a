package unnamed;

import java.util.ArrayList;

/** Kotlin's buildList builder (and its result) under the name the code uses. */
public final class ItemList extends ArrayList<Object> {
}
