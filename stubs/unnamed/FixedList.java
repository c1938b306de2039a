// Stand-in for Guava's ImmutableList under the name ConfigHolder uses: an unmodifiable copy.
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

public class FixedList extends AbstractList<Object> {
    public static final ListSentinel SENTINEL = new ListSentinel();
    private final Object[] items;

    protected FixedList(Object[] items) {
        this.items = items;
    }

    public static FixedList copyOf(Collection<?> items) {
        // Null elements are kept here; Guava's copyOf throws NullPointerException.
        return new FixedList(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
