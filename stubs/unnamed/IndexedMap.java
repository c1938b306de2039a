// Stand-in for an array-backed map (keys and values in parallel arrays, or a delegate map); only the members IndexedMapEntry uses.
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public class IndexedMap {
    private Object[] keys = new Object[0];
    private Object[] values = new Object[0];
    private Map<Object, Object> delegate;

    public Object[] keys() {
        return keys;
    }

    public Object[] values() {
        return values;
    }

    public int size() {
        return keys.length;
    }

    /** The map that holds the entries instead of the arrays, or null. */
    public Map<Object, Object> delegate() {
        return delegate;
    }

    public int indexOf(Object key) {
        for (int i = 0; i < keys.length; i++) {
            if (Objects.equals(key, keys[i])) {
                return i;
            }
        }
        return -1;
    }

    public void put(Object key, Object value) {
        int index = indexOf(key);
        if (index == -1) {
            keys = Arrays.copyOf(keys, keys.length + 1);
            values = Arrays.copyOf(values, values.length + 1);
            index = keys.length - 1;
            keys[index] = key;
        }
        values[index] = value;
    }
}
