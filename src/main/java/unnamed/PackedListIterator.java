package unnamed;

import java.util.ListIterator;

/**
 * Read-only list iterator. Cursor stays within 0..size, where size is fixed when the iterator is
 * built.
 */
public final class PackedListIterator extends ReadOnlyIteratorBase implements ListIterator {
    public final int size;
    public int cursor;
    public final BackingList list;

    public PackedListIterator(BackingList list, int index) {
        super(7);
        int length = list.size();
        // An index equal to the length is allowed, which positions the iterator after the last
        // element.
        if (index < 0 || index > length) {
            String msg = ColorTokens2.indexMessage("index", index, length);
            Throwers.indexOutOfBounds(msg);
            throw null;
        }
        this.size = length;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    public final Object getElement(int position) {
        BackingList source = this.list;
        Object value = source.get(position);
        return value;
    }

    @Override
    public final boolean hasNext() {
        int pos = this.cursor;
        boolean hasMore = pos < this.size;
        return hasMore;
    }

    @Override
    public final boolean hasPrevious() {
        int pos = this.cursor;
        boolean hasPrev = pos > 0;
        return hasPrev;
    }

    @Override
    public final Object next() {
        boolean hasMore = hasNext();
        if (hasMore) {
            // Returns the element at the cursor, then advances.
            int index = this.cursor;
            int nextIndex = index + 1;
            this.cursor = nextIndex;
            return getElement(index);
        }
        Throwers.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        boolean hasPrev = hasPrevious();
        if (hasPrev) {
            // Steps back first, then returns that element, so next() and previous() alternate over
            // the same element.
            int index = this.cursor;
            int prevIndex = index - 1;
            this.cursor = prevIndex;
            return getElement(prevIndex);
        }
        Throwers.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        int current = this.cursor;
        return current - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
