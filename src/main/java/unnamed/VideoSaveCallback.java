package unnamed;

import android.content.Context;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;

/**
 * A finished recording: the recording handle is cleared and the video is saved as evidence with
 * its location when tagging is on; the outcome shows in the message cell.
 */
public final class VideoSaveCallback {
    public final CoroutineScope scope;
    public final i33 recording;
    public final i33 active;
    public final Context context;
    public final AppViewModel viewModel;
    public final i33 options;
    public final i33 message;

    public VideoSaveCallback(CoroutineScope scope, i33 recording, i33 active, Context context, AppViewModel viewModel, i33 options, i33 message) {
        this.scope = scope;
        this.recording = recording;
        this.active = active;
        this.context = context;
        this.viewModel = viewModel;
        this.options = options;
        this.message = message;
    }

    public void accept(File file) {
        recording.setValue(null);
        active.setValue(Boolean.FALSE);
        CaptureSaver.locate(scope, context, CaptureSaver.readOptions(options), file, new MessageSaveCallback(viewModel, message, 1));
    }
}
