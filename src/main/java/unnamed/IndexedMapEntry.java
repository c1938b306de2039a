/*
 * Map.Entry view over one key of an IndexedMap, which keeps keys and values in parallel arrays or
 * hands them to a delegate Map. The key is fixed at construction. When a delegate is present it
 * serves every read and write; otherwise the cached index is checked again before each array
 * access.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedMapEntry extends AbstractEntry {
    public final IndexedMap owner;
    public final Object key;
    public int index;

    public IndexedMapEntry(IndexedMap owner, int index) {
        super(2, false);
        this.owner = owner;
        // Precondition: index must be a valid slot of owner.keys() when the entry is built.
        this.key = owner.keys()[index];
        this.index = index;
    }

    /** Re-resolves the entry's position if the owning map has moved or removed its key. */
    public void refreshIndex() {
        // The index is stale when marked missing, past the current size, or pointing at a
        // different key; indexOf then gives the new slot, or -1.
        if (this.index == -1 || this.index >= this.owner.size() || !Intrinsics.areEqual(this.key, this.owner.keys()[this.index])) {
            this.index = this.owner.indexOf(this.key);
        }
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        Map<Object, Object> backing = this.owner.delegate();
        if (backing != null) {
            return backing.get(this.key);
        }
        this.refreshIndex();
        // A removed key reads as null rather than failing.
        return this.index == -1 ? null : this.owner.values()[this.index];
    }

    @Override
    public Object setValue(Object value) {
        Map<Object, Object> backing = this.owner.delegate();
        if (backing != null) {
            return backing.put(this.key, value);
        }
        this.refreshIndex();
        if (this.index == -1) {
            // The key was removed, so it is added back through the map instead of written into an
            // array slot, and no previous value is reported.
            this.owner.put(this.key, value);
            return null;
        }
        Object old = this.owner.values()[this.index];
        this.owner.values()[this.index] = value;
        return old;
    }
}
