// Stand-in for CameraX camera-pipe's executor-backed thread config.
package unnamed;

import java.util.concurrent.Executor;

public class CameraExecutorConfig {
    public CameraExecutorConfig(Executor executor) {
    }
}
