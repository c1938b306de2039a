// Stand-in for Kotlin's Map.toMap under its R8 name (MapCopies.h).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapCopies {
    public static Map h(Map map) {
        return new LinkedHashMap(map);
    }
}
