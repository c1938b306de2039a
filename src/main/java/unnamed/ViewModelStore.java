package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelStore {
    public final LinkedHashMap map = new LinkedHashMap();

    /**
     * The loop iterates over tmp, taken before this.map is cleared. Every stored value must be a
     * StoredViewModel, or the loop throws ClassCastException.
     */
    public final void clear() {
        Map tmp = MapCopies.h(this.map);
        this.map.clear();
        Iterator it = tmp.values().iterator();
        while (it.hasNext()) {
            ((StoredViewModel) it.next()).b();
        }
    }

    @Override
    public final String toString() {
        String simpleName = ClassReflection.a(ViewModelStore.class).c();
        if (simpleName == null) {
            simpleName = "ViewModelStore";
        }
        int hashCode = hashCode();
        RadixCheck.a(16);
        // A hash of 255 gives "ViewModelStore@ff(keys=...)".
        String hexString = Integer.toString(hashCode, 16);
        return simpleName + "@" + hexString + "(keys=" + CollectionText.a0(this.map.keySet()) + ")";
    }

}
