// Stand-in for camera-pipe's list of session state callbacks; only the member ConfigHolder reads.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SessionCallbacks {
    public final List callbacks = new ArrayList();
}
