// Stand-in for Kotlin's mapOf(pairs) under the name ConfigHolder uses.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    public static Map mapOfPairs(FloatPair[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (FloatPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
