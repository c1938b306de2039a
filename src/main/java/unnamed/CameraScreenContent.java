/*
 * Builds the camera screen from remembered state cells and routes every child body, click and
 * result back into new instances of this class, where caseIndex picks the branch and first, second
 * and third carry that branch's inputs. screen() keeps its cells and three activity-result
 * launchers across passes, asks for capture access on its first pass, and rebuilds a
 * CaptureActionHandler around the same cells on every pass. A capture click runs detection again
 * before the handler acts. Picked images are imported only when a project is active.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.io.File;
import java.util.List;
import java.util.function.Supplier;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The camera destination: the capture modes, what the camera sees and has detected, the capture
 * button (CaptureActionHandler), location tagging, and the import of images picked on the device
 * (MediaImportCoroutine). Camera and location access are asked for when the screen opens, the
 * microphone when a video is first recorded. One class serves every body and action, chosen by
 * caseIndex: composables 0 the screen, 1 the mode chips, 2 a label, 3 the
 * location-tagging switch; clicks 10 pick a mode,
 * 11 capture, 12 open the image picker, 13 ask for camera access again; 20 the tagging switch;
 * results 30 camera and location access, 31 microphone access, 32 the picked images.
 */
public final class CameraScreenContent implements ComposableContent, ClickCallback, ValueCallback, ActivityResultCallback<Object> {
    /**
     * Camera and both location permissions: the access launcher asks for all three at once, and
     * granted() checks all three before the first prompt.
     */
    static final String[] CAPTURE_PERMISSIONS = {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Chosen per instance; each invoke overload reads only the cases it handles.
     */
    public final int caseIndex;
    public final AppViewModel viewModel;
    /**
     * Untyped inputs of the chosen case: for 10 the mode cell and the chosen CaptureMode; for 32
     * the project, site and message cells; for 11 the capture handler.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CameraScreenContent(int caseIndex, AppViewModel viewModel, Object first, Object second, Object third) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Composable bodies. Case 1 draws the mode chips, case 3 the tagging switch with its label,
     * case 2 plain text, and every other case, 0 included, draws the whole screen.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (caseIndex == 1) {
            MutableStateCell mode = (MutableStateCell) first;
            for (CaptureMode each : CaptureMode.values()) {
                // A chip shows as selected when the mode cell holds its mode. Its click instance
                // (10) carries that mode, and the weight of 1.0 splits the row evenly between the
                // chips.
                FilterChipComposable.filterChip(mode.getValue() == each, new CameraScreenContent(10, viewModel, mode, each, null),
                        new CameraScreenContent(2, viewModel, each.label, null, null), new WeightModifier(1.0f, true), true, null, null, null, null, null, composer, 0, 0);
            }
        } else if (caseIndex == 3) {
            // The switch's change goes to case 20, which stores the new Boolean in the same cell.
            SwitchComposables.switchToggle((Boolean) ((MutableStateCell) first).getValue(), new CameraScreenContent(20, viewModel, first, null, null),
                    null, true, null, composer, 0, 0);
            WorkspaceContent.text(composer, "Tag location");
        } else if (caseIndex == 2) {
            TextComposables.text((String) first, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            screen(composer);
        }
        return Unit.INSTANCE;
    }

    private void screen(Composer composer) {
        Context context = composer.context();
        ComponentActivity activity = (ComponentActivity) context;
        // Starting values: photo mode, not busy, tagging on, an empty status message, and an
        // access counter of 0.
        MutableStateCell mode = WorkspaceContent.remember(composer, CaptureMode.PHOTO);
        MutableStateCell busy = WorkspaceContent.remember(composer, false);
        MutableStateCell project = WorkspaceContent.remember(composer, null);
        MutableStateCell site = WorkspaceContent.remember(composer, null);
        MutableStateCell settings = WorkspaceContent.remember(composer, null);
        MutableStateCell tagLocation = WorkspaceContent.remember(composer, true);
        MutableStateCell message = WorkspaceContent.remember(composer, "");
        MutableStateCell recording = WorkspaceContent.remember(composer, null);
        MutableStateCell recordingActive = WorkspaceContent.remember(composer, false);
        // Starts as enabled only if the microphone is already granted (0 is PERMISSION_GRANTED);
        // the result of case 31 updates it later.
        MutableStateCell audioEnabled = WorkspaceContent.remember(composer,
                ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0);
        MutableStateCell recorder = WorkspaceContent.remember(composer, new VideoCaptureHolder());
        MutableStateCell barcode = WorkspaceContent.remember(composer, null);
        MutableStateCell lastPath = WorkspaceContent.remember(composer, null);
        MutableStateCell text = WorkspaceContent.remember(composer, null);
        MutableStateCell detectedFor = WorkspaceContent.remember(composer, "");
        MutableStateCell access = WorkspaceContent.remember(composer, 0);
        ScopeHandle viewModelScope = ViewModelScope.of(viewModel);
        // The capture work uses the coroutine context of the view model's scope handle, so the
        // handler's launches run under it.
        CoroutineScope scope = viewModelScope::getCoroutineContext;
        // Each launcher is registered on the activity's result registry under a fixed key, and
        // only inside remember, so it is created once per remembered slot and not on every pass.
        ActivityResultLauncher accessLauncher = (ActivityResultLauncher) remember(composer, () -> register(activity, "camera.access",
                new ActivityResultContracts.RequestMultiplePermissions(), new CameraScreenContent(30, viewModel, access, null, null)));
        ActivityResultLauncher audioLauncher = (ActivityResultLauncher) remember(composer, () -> register(activity, "camera.audio",
                new ActivityResultContracts.RequestPermission(), new CameraScreenContent(31, viewModel, audioEnabled, null, null)));
        // Adapts the microphone launcher to InputLauncher, so the capture handler can ask for
        // audio when a video is first recorded.
        InputLauncher audioRequest = audioLauncher::launch;
        ActivityResultLauncher picker = (ActivityResultLauncher) remember(composer, () -> register(activity, "camera.import",
                new ActivityResultContracts.GetMultipleContents(), new CameraScreenContent(32, viewModel, project, site, message)));
        // Acts as a one-time effect: on the first pass it asks for access if any capture
        // permission is missing, and the stored TRUE keeps later passes from asking again.
        remember(composer, () -> {
            if (!granted(context, CAPTURE_PERMISSIONS)) {
                accessLauncher.launch(CAPTURE_PERMISSIONS);
            }
            return Boolean.TRUE;
        });

        project.setValue(StateCollector.collectAsState(viewModel.activeProject.flow, composer));
        site.setValue(StateCollector.collectAsState(viewModel.activeSite.flow, composer));
        // Only an explicit false turns high resolution off; null, before the setting's flow has a
        // value, counts as on.
        boolean highRes = !Boolean.FALSE.equals(StateCollector.collectAsState(viewModel.highResEnabledFlow.flow, composer));
        // The settings object is replaced only when none exists or the resolution flag changed, so
        // the handler otherwise keeps the same instance.
        if (settings.getValue() == null || ((CaptureSettings) settings.getValue()).highResolution != highRes) {
            settings.setValue(new CaptureSettings(highRes));
        }
        // Rebuilt on each pass, but around the same remembered cells, so its state carries over
        // between passes.
        CaptureActionHandler capture = new CaptureActionHandler(scope, context, audioRequest, mode, busy, project, site, settings, tagLocation,
                message, viewModel, recording, recordingActive, audioEnabled, recorder, barcode, lastPath, text);

        FlowLayouts.flowRow(PaddingModifiers.paddingAll(ModifierCompanion.INSTANCE, 4.0f), 4.0f,
                new CameraScreenContent(1, viewModel, mode, null, null), composer, 0);
        CaptureMode selected = (CaptureMode) mode.getValue();
        boolean cameraAllowed = granted(context, "android.permission.CAMERA");
        // Separate group keys keep the slots of the no-access branch apart from those of the
        // camera branch.
        composer.startReplaceGroup(cameraAllowed ? -11 : -12);
        if (!cameraAllowed) {
            WorkspaceContent.text(composer, "Camera access is needed to capture evidence.");
            WorkspaceContent.button(composer, "Allow camera", new CameraScreenContent(13, viewModel, accessLauncher, null, null));
        } else {
            File image = CameraSensor.imageFile();
            WorkspaceContent.text(composer, "Camera sees: " + (image != null ? image.getName() : "a plain frame"));
            // Detection runs again only when the mode, the image file or the file's modification
            // time changes. For example, BARCODE|a.jpg|42 becomes BARCODE|a.jpg|43 after the file
            // is rewritten. With no image the key ends in null|0.
            String key = selected + "|" + image + "|" + (image != null ? image.lastModified() : 0L);
            if (!key.equals(detectedFor.getValue())) {
                detectedFor.setValue(key);
                detect(selected, barcode, text);
            }
            // One group key per mode: -20 for photo, -22 for barcode, -24 for text.
            composer.startReplaceGroup(-20 - selected.ordinal());
            if (selected == CaptureMode.BARCODE) {
                WorkspaceContent.text(composer, barcode.getValue() != null ? "Barcode: " + barcode.getValue() : "No barcode in view");
            } else if (selected == CaptureMode.TEXT) {
                WorkspaceContent.text(composer, text.getValue() != null ? "Text: " + text.getValue() : "No text in view");
            }
            composer.end(false);
            FlowLayouts.flowRow(ModifierCompanion.INSTANCE, 8.0f, new CameraScreenContent(3, viewModel, tagLocation, null, null), composer, 0);
            // Indexed by ordinal, so this order must match CaptureMode's. The video label turns
            // into Stop recording while a recording is held in its cell.
            String[] labels = {"Take photo", recording.getValue() != null ? "Stop recording" : "Record video", "Save barcode", "Scan document",
                    "Save text"};
            WorkspaceContent.button(composer, labels[selected.ordinal()], new CameraScreenContent(11, viewModel, capture, null, null));
        }
        composer.end(false);
        // The status line is drawn only when the message is not blank.
        String status = (String) message.getValue();
        composer.startReplaceGroup(-13);
        if (!StringChecks.isBlank(status)) {
            WorkspaceContent.text(composer, status);
        }
        composer.end(false);
        // Import is enabled only when a project is active; its label is drawn by case 2.
        ButtonComposables.button(new CameraScreenContent(12, viewModel, picker, null, null), SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                project.getValue() != null, null, null, null, null, null, new CameraScreenContent(2, viewModel, "Import images", null, null), composer, 0, 0);
    }

    /** A mode chip (10), the capture button (11), the picker (12), camera access again (13). */
    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 10:
                ((MutableStateCell) first).setValue(second);
                break;
            case 11: {
                CaptureActionHandler capture = (CaptureActionHandler) first;
                // With no project and no recording in progress, the click goes to captureEvidence
                // with nulls so that its callback writes the missing-project message. A running
                // recording can still be stopped without a project.
                if (capture.projectFlow.getValue() == null && capture.recordingFlow.getValue() == null) {
                    // captureEvidence reports the missing project through the callback.
                    viewModel.captureEvidence(null, null, null, null, null, "", "", new MessageSaveCallback(viewModel, capture.messageFlow, 0));
                    break;
                }
                // The analysers' latest result: what the camera sees now.
                detect((CaptureMode) capture.modeFlow.getValue(), capture.barcodeFlow, capture.textFlow);
                // The handler does the mode's action with the cells that detect has just filled.
                capture.onClick();
                break;
            }
            case 12:
                ((ActivityResultLauncher) first).launch("image/*");
                break;
            default:
                ((ActivityResultLauncher) first).launch(CAPTURE_PERMISSIONS);
                break;
        }
        return Unit.INSTANCE;
    }

    /** The location-tagging switch (20). */
    @Override
    public Object invoke(Object value) {
        ((MutableStateCell) first).setValue(value);
        return Unit.INSTANCE;
    }

    /** Camera and location access (30), microphone access (31), the picked images (32). */
    @Override
    public void onActivityResult(Object result) {
        // Access results only bump the counter; the grants themselves are read again through
        // granted() when the screen next composes.
        if (caseIndex == 30) {
            MutableStateCell access = (MutableStateCell) first;
            access.setValue((Integer) access.getValue() + 1);
        } else if (caseIndex == 31) {
            ((MutableStateCell) first).setValue(result);
        } else {
            // GetMultipleContents gives an empty list when the picker is cancelled. Nothing is
            // imported without a project or with no images, while a null site is passed on as it
            // is.
            List<Uri> uris = (List<Uri>) result;
            ProjectEntity project = (ProjectEntity) ((MutableStateCell) first).getValue();
            if (project != null && !uris.isEmpty()) {
                ImageImportKt.importImages(viewModel, project, (SiteEntity) ((MutableStateCell) second).getValue(), uris, (MutableStateCell) third);
            }
        }
    }

    /** Runs the barcode or text analyser of [mode] on the camera's current frame. */
    static void detect(CaptureMode mode, i33 barcode, i33 text) {
        // Photo, video and scan modes leave both result cells as they were.
        if (mode == CaptureMode.BARCODE) {
            barcode.setValue(BarcodeScanner.scan(CameraSensor.frame()));
        } else if (mode == CaptureMode.TEXT) {
            text.setValue(TextRecognizer.recognize(CameraSensor.imageFile()));
        }
    }

    /**
     * True only when every listed permission is granted; an empty list gives true.
     */
    static boolean granted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    private static ActivityResultLauncher register(ComponentActivity activity, String key, ActivityResultContract contract,
                                                   ActivityResultCallback callback) {
        return activity.getActivityResultRegistry().register(key, contract, callback);
    }

    /**
     * Returns the value stored in the composer's current slot, or builds it with the factory and
     * stores it when the slot holds the empty marker.
     */
    private static Object remember(Composer composer, Supplier<Object> factory) {
        Object value = composer.rememberedValue();
        if (value == RememberSentinel.EMPTY) {
            value = factory.get();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
