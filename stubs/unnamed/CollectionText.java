// Stand-in for Kotlin's joinToString under its R8 name (CollectionText.a0): items joined with ", ".
package unnamed;

import java.util.Collection;
import java.util.stream.Collectors;

public final class CollectionText {
    public static String a0(Collection<?> items) {
        return items.stream().map(String::valueOf).collect(Collectors.joining(", "));
    }
}
