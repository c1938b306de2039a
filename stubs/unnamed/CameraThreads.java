// Stand-in for camera-pipe's camera threads; only the members ConfigHolder uses.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

public class CameraThreads {
    /** The camera executor, made on first use. */
    public final LazyHolder lazyExecutor = new LazyHolder(() -> Executors.newSingleThreadExecutor());
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler handler() {
        return handler;
    }
}
