package unnamed;

import android.location.Location;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Saves a captured photo (case 0) or video (case 1) as evidence of the active project and shows
 * the outcome in the message cell.
 */
public final class MessageSaveCallback implements Function2<File, Location, Unit>, ResultCallback {
    public final AppViewModel viewModel;
    public final i33 message;
    public final int caseIndex;

    public MessageSaveCallback(AppViewModel viewModel, i33 message, int caseIndex) {
        this.viewModel = viewModel;
        this.message = message;
        this.caseIndex = caseIndex;
    }

    @Override
    public Unit invoke(File file, Location location) {
        boolean video = caseIndex == 1;
        viewModel.captureEvidence(file, video ? "VIDEO" : "PHOTO", video ? "video/mp4" : "image/jpeg", location, "CAMERA", "", "", this);
        return Unit.INSTANCE;
    }

    @Override
    public void onResult(Outcome outcome) {
        Object entry = outcome.getEntry();
        message.setValue(entry instanceof Failure ? ((Failure) entry).exception.getMessage()
                : caseIndex == 1 ? "Video saved" : "Photo saved");
    }
}
