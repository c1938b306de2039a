// Stand-in for CameraX's default audio sources.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AudioDefaults {
    public static final List<Integer> SOURCES = Collections.unmodifiableList(Arrays.asList(5, 1));
}
