// Stand-in for a read-only iterator base (R8-merged, the int picks the case); only what PackedListIterator needs.
package unnamed;

public abstract class ReadOnlyIteratorBase {
    public final int kind;

    public ReadOnlyIteratorBase(int kind) {
        this.kind = kind;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
