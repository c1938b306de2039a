// Stand-in for a map entry base class (R8-merged, the int picks the case); only the constructor IndexedMapEntry calls.
package unnamed;

import java.util.Map;

public abstract class AbstractEntry implements Map.Entry<Object, Object> {
    public final int kind;
    public final boolean flag;

    public AbstractEntry(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
