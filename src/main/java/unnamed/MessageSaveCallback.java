package unnamed;

import android.location.Location;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;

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
                : saved(caseIndex == 1 ? "Video saved" : "Photo saved", entry));
    }

    /** [text], followed by the saved row's location notice when it was captured outside the site's radius. */
    static String saved(String text, Object asset) {
        String notes = ((MediaAssetEntity) asset).getNotes();
        int notice = notes.indexOf("Location notice:");
        return notice < 0 ? text : text + ". " + notes.substring(notice);
    }
}
