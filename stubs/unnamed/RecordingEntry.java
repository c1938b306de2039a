// Stand-in for CameraX's recording record (part of the camera device stand-in).
package unnamed;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordingEntry {
    public final FileOutput output;
    public final Executor executor;
    public final RecordingListener listener;
    public final boolean audioEnabled;
    public final long id;
    public final AtomicBoolean muted = new AtomicBoolean();
    FileOutputStream stream;

    public RecordingEntry(FileOutput output, Executor executor, RecordingListener listener, boolean audioEnabled, long id) {
        this.output = output;
        this.executor = executor;
        this.listener = listener;
        this.audioEnabled = audioEnabled;
        this.id = id;
    }

    /** Opens the output file. */
    public void initialize(Context context, Object outputConfig) throws IOException {
        stream = new FileOutputStream(output.params.file);
    }
}
