package unnamed;

import java.io.File;

/** The recording's events: its start, and its end, which saves the file or reports the error. */
public final class RecordingListener {
    public final FieldSetter onError;
    public final File file;
    public final VideoSaveCallback onSaved;
    public final int caseIndex;

    public RecordingListener(FieldSetter onError, File file, VideoSaveCallback onSaved, int caseIndex) {
        this.onError = onError;
        this.file = file;
        this.onSaved = onSaved;
        this.caseIndex = caseIndex;
    }

    public void onStart() {
        onError.accept("Recording...");
    }

    /** The recording ended; [error] is null when the file is complete. */
    public void onFinalize(String error) {
        if (error != null) {
            file.delete();
            onError.accept("Recording failed: " + error);
        } else {
            onSaved.accept(file);
        }
    }
}
