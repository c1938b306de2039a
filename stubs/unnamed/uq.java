// Stand-in for CameraX camera-pipe's camera threads (obfuscated uq); only the members ActionRunner uses.
package unnamed;

import java.util.concurrent.Executor;

public class uq {
    /** The background executor. */
    public Executor a;
}
