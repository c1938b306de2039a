// Stand-in for the Compose runtime type under its real name (no Compose jar is on the class path).
package androidx.compose.runtime.snapshots;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.ListIterator;

import unnamed.Recomposer;
import unnamed.StateListIterator;

/** A list whose writes the composition observes: each write asks the recomposer for a new pass. */
public class SnapshotStateList<T> extends AbstractList<T> {
    private final ArrayList<T> items;

    public SnapshotStateList() {
        items = new ArrayList<>();
    }

    /** A list that starts with these items (its first state, not a write). */
    public SnapshotStateList(java.util.Collection<? extends T> initial) {
        items = new ArrayList<>(initial);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public T set(int index, T element) {
        T old = items.set(index, element);
        modCount++;
        Recomposer.invalidate();
        return old;
    }

    @Override
    public void add(int index, T element) {
        items.add(index, element);
        modCount++;
        Recomposer.invalidate();
    }

    @Override
    public T remove(int index) {
        T old = items.remove(index);
        modCount++;
        Recomposer.invalidate();
        return old;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ListIterator<T> listIterator() {
        return (ListIterator) new StateListIterator((ListIterator) super.listIterator(0));
    }

    /** How many writes the list has had (an iteration compares it to notice a write). */
    public int modificationCount() {
        return modCount;
    }
}
