/*
 * Handles a finished document scan. invoke records the file path, then asks the view model to
 * store the file as project evidence and passes itself as the result callback. onResult later
 * writes either the failure's message or a saved notice into the message cell. The two steps
 * connect only through that callback.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.selnora.vdrscopepro.data.local.ProjectEntity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Saves a document scan (mode 3) as evidence of the project, keeps its path as the last scan and
 * shows the outcome in the message cell.
 */
public final class ScanSaveCallback implements Function2<File, Location, Unit>, ResultCallback {
    public final Context context;
    public final AppViewModel viewModel;
    public final i33 lastPath;
    public final i33 project;
    public final i33 message;

    public ScanSaveCallback(Context context, AppViewModel viewModel, i33 lastPath, i33 project, i33 message) {
        this.context = context;
        this.viewModel = viewModel;
        this.lastPath = lastPath;
        this.project = project;
        this.message = message;
    }

    @Override
    public Unit invoke(File file, Location location) {
        // The path is stored before capture starts, so it stays in place even when capture later
        // fails.
        lastPath.setValue(file.getPath());
        // Passing this makes captureEvidence report back through onResult.
        viewModel.captureEvidence(file, "PHOTO", "image/jpeg", location, "CAMERA", "Document scan", "SCAN", this);
        return Unit.INSTANCE;
    }

    @Override
    public void onResult(Outcome outcome) {
        Object entry = outcome.getEntry();
        // When no project is selected, the notice falls back to the words "the project".
        ProjectEntity target = (ProjectEntity) project.getValue();
        // A Failure entry shows its exception message. Any other entry goes to
        // MessageSaveCallback.saved with the "Scan saved to" text.
        message.setValue(entry instanceof Failure ? ((Failure) entry).exception.getMessage()
                : MessageSaveCallback.saved("Scan saved to " + (target != null ? target.getName() : "the project"), entry));
    }
}
