package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** emptyList(): the first value of a shared list flow. */
public final class SharingPolicy extends AbstractList<Object> implements RandomAccess {
    public static final SharingPolicy EMPTY = new SharingPolicy();

    private SharingPolicy() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
