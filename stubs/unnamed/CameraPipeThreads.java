// Stand-in for CameraX camera-pipe's camera threads; only the member ActionRunner uses.
package unnamed;

import java.util.concurrent.Executor;

public class CameraPipeThreads {
    public Executor backgroundExecutor;
}
