/*
 * Read-only list iterator over a BackingList that moves a cursor between 0 and the list length
 * captured at construction; add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class PackedListIterator extends ReadOnlyIteratorBase implements ListIterator {
    public final int size;
    public int cursor;
    public final BackingList list;

    public PackedListIterator(BackingList list, int index) {
        super(7);
        int length = list.size();
        // index may equal the length, which places the cursor after the last element; any value
        // outside 0 to length goes to Throwers.indexOutOfBounds.
        if (index < 0 || index > length) {
            String msg = Throwers.indexMessage("index", index, length);
            Throwers.indexOutOfBounds(msg);
            throw null;
        }
        // The length is read once, so hasNext compares against the size at construction, not the
        // list's current size.
        this.size = length;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    public final Object getElement(int position) {
        return this.list.get(position);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int index = this.cursor;
            this.cursor = index + 1;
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
        if (hasPrevious()) {
            // previous steps back before reading, while next reads before stepping forward; e.g.
            // with 3 elements and cursor 3, previous returns index 2 and previousIndex then gives
            // 1.
            this.cursor = this.cursor - 1;
            return getElement(this.cursor);
        }
        Throwers.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
