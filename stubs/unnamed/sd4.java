// Stand-in for CameraX camera-pipe's executor-backed thread config (obfuscated sd4).
package unnamed;

import java.util.concurrent.Executor;

public class sd4 {
    public sd4(Executor executor) {
    }
}
