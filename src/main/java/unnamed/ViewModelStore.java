/*
 * Keeps stored view models in an insertion-ordered map, clears them all at once, and lists their
 * keys in toString.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

public final class ViewModelStore {
    public final LinkedHashMap map = new LinkedHashMap();

    public final void clear() {
        // Copies the map first, so iteration runs over the copy and the store is already empty
        // when each model's clear runs.
        Map tmp = MapsKt.toMap(this.map);
        this.map.clear();
        Iterator it = tmp.values().iterator();
        while (it.hasNext()) {
            ((StoredViewModel) it.next()).clear();
        }
    }

    @Override
    public final String toString() {
        String simpleName = Reflection.getOrCreateKotlinClass(ViewModelStore.class).getSimpleName();
        // Falls back to the literal class name when Kotlin reflection gives no simple name. The
        // hash is printed in base 16.
        if (simpleName == null) {
            simpleName = "ViewModelStore";
        }
        int hashCode = hashCode();
        CharsKt.checkRadix(16);
        String hexString = Integer.toString(hashCode, 16);
        return simpleName + "@" + hexString + "(keys=" + CollectionsKt.joinToString(this.map.keySet(), ", ", "", "", -1, "...", null) + ")";
    }

}
