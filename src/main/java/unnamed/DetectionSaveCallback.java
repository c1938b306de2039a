package unnamed;

import android.location.Location;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Saves the picture of a detected barcode (case 0) or text (case 1) as evidence, with what was
 * detected in its notes and the kind as its tag, and shows the outcome in the message cell.
 */
public final class DetectionSaveCallback implements Function2<File, Location, Unit>, ResultCallback {
    public final AppViewModel viewModel;
    public final i33 detected;
    public final i33 message;
    public final int caseIndex;

    public DetectionSaveCallback(AppViewModel viewModel, i33 detected, i33 message, int caseIndex) {
        this.viewModel = viewModel;
        this.detected = detected;
        this.message = message;
        this.caseIndex = caseIndex;
    }

    @Override
    public Unit invoke(File file, Location location) {
        boolean barcode = caseIndex == 0;
        viewModel.captureEvidence(file, "PHOTO", "image/jpeg", location, "CAMERA", (barcode ? "Barcode: " : "Text: ") + detected.getValue(),
                barcode ? "BARCODE" : "TEXT", this);
        return Unit.INSTANCE;
    }

    @Override
    public void onResult(Outcome outcome) {
        Object entry = outcome.getEntry();
        message.setValue(entry instanceof Failure ? ((Failure) entry).exception.getMessage()
                : MessageSaveCallback.saved(caseIndex == 0 ? "Barcode saved" : "Text saved", entry));
    }
}
