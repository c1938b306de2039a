// Stand-in for Kotlin's list builders under the name the code uses; only the member ConfigHolder calls.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListHelper {
    public static ArrayList arrayListOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }
}
