/*
 * Handles a capture button click by reading the current capture mode and running the matching
 * action against a set of shared state holders. Modes 0 and 3, and modes 2 and 4 when barcode or
 * text has been detected, mark the busy holder true. They then gather the project id and name, an
 * optional site name, settings and options, and pass them to CaptureSaver.save with mode-specific
 * callbacks. Mode 1 toggles video: it stops a running recording, asks for microphone access, or
 * checks free space and starts a new recording under the recorder's lock, storing the result in
 * the recording holder.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;

import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineScope;

public final class CaptureActionHandler implements ClickCallback {
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Used only to request RECORD_AUDIO when the audio-enabled holder is false in mode 1.
     */
    public final InputLauncher permissions;
    public final i33 modeFlow;
    public final i33 busyFlow;
    public final i33 projectFlow;
    public final ReadOnlyState siteFlow;
    public final i33 settingsFlow;
    public final i33 optionsFlow;
    public final i33 messageFlow;
    public final AppViewModel viewModel;
    public final i33 recordingFlow;
    public final i33 recordingActiveFlow;
    public final i33 audioEnabledState;
    public final i33 recorderFlow;
    public final i33 barcodeFlow;
    /**
     * Not read directly here; it is only handed to ScanSaveCallback in mode 3.
     */
    public final i33 pendingFlow;
    public final i33 textFlow;

    /**
     * Stores every dependency as given and checks none of them, so an empty mode or project holder
     * only shows up in onClick as a NullPointerException.
     */
    public CaptureActionHandler(CoroutineScope scope, Context context, InputLauncher permissions,
                                i33 modeFlow, i33 busyFlow, i33 projectFlow,
                                ReadOnlyState siteFlow, i33 settingsFlow, i33 optionsFlow,
                                i33 messageFlow, AppViewModel viewModel,
                                i33 recordingFlow, i33 recordingActiveFlow,
                                i33 audioEnabledState, i33 recorderFlow,
                                i33 barcodeFlow, i33 pendingFlow,
                                i33 textFlow) {
        this.scope = scope;
        this.context = context;
        this.permissions = permissions;
        this.modeFlow = modeFlow;
        this.busyFlow = busyFlow;
        this.projectFlow = projectFlow;
        this.siteFlow = siteFlow;
        this.settingsFlow = settingsFlow;
        this.optionsFlow = optionsFlow;
        this.messageFlow = messageFlow;
        this.viewModel = viewModel;
        this.recordingFlow = recordingFlow;
        this.recordingActiveFlow = recordingActiveFlow;
        this.audioEnabledState = audioEnabledState;
        this.recorderFlow = recorderFlow;
        this.barcodeFlow = barcodeFlow;
        this.pendingFlow = pendingFlow;
        this.textFlow = textFlow;
    }

    @Override
    public final Object onClick() {
        // The switch reads each holder's value at click time, so the action follows the state as
        // it is when the button is pressed.
        CoroutineScope s = this.scope;
        Context ctx = this.context;
        InputLauncher rp = this.permissions;
        i33 currentMode = this.modeFlow;
        i33 busy = this.busyFlow;
        i33 projectState = this.projectFlow;
        ReadOnlyState siteState = this.siteFlow;
        i33 settingsFlag = this.settingsFlow;
        i33 optionsFlag = this.optionsFlow;
        i33 message = this.messageFlow;
        AppViewModel vm = this.viewModel;
        i33 recording = this.recordingFlow;
        i33 active = this.recordingActiveFlow;
        i33 audioEnabled = this.audioEnabledState;
        i33 recorder = this.recorderFlow;
        i33 barcode = this.barcodeFlow;
        i33 lastPath = this.pendingFlow;
        i33 textFlow2 = this.textFlow;

        // The mode holder must hold a non-null CaptureMode; ordinals 0 to 4 select an action and
        // any other ordinal falls to the default branch.
        CaptureMode mode = (CaptureMode) currentMode.getValue();
        switch (mode.ordinal()) {
            case 0: {
                // Busy is set true before the save starts and is not reset anywhere in this
                // method.
                busy.setValue(Boolean.TRUE);
                ProjectEntity project = (ProjectEntity) projectState.getValue();
                // getClass() forces a non-null project; the holder is read twice, once for the id
                // and once for the name, and both reads must find a project.
                project.getClass();
                String projectId = project.getId();
                project = (ProjectEntity) projectState.getValue();
                project.getClass();
                String projectName = project.getName();
                SiteEntity site = (SiteEntity) siteState.getValue();
                // A missing site is allowed and passes a null site name.
                String siteName = site != null ? site.getName() : null;
                CaptureSettings cfg = (CaptureSettings) settingsFlag.getValue();
                // The error FieldSetter gets the message holder with 3 here, while the other paths
                // pass 4 to 7, one value per path.
                CaptureSaver.save(s, ctx, projectId, projectName, siteName, cfg, CaptureSaver.readOptions(optionsFlag),
                        new FieldSetter(messageFlow, 3),
                        new MessageSaveCallback(vm, messageFlow, 0));
                return UnitValue.INSTANCE;
            }
            case 1: {
                // A non-null recording means one is already running, so this click stops it
                // instead of starting another.
                ActiveRecording streamer = (ActiveRecording) recording.getValue();
                if (streamer != null) {
                    streamer.close();
                    message.setValue("Saving...");
                    // The status text and active flag change right after close(), while the
                    // recording holder itself keeps its value on this path.
                    active.setValue(Boolean.FALSE);
                } else {
                    Boolean audioOn = (Boolean) audioEnabled.getValue();
                    // Recording starts only when audio is enabled; otherwise the permission prompt
                    // is shown and the user must tap again, so this click does not record.
                    if (!audioOn) {
                        rp.request("android.permission.RECORD_AUDIO");
                        message.setValue("Choose microphone access, then tap record again.");
                    } else {
                        ProjectEntity project = (ProjectEntity) projectState.getValue();
                        project.getClass();
                        String projectId = project.getId();
                        // The recorder holder may be null; then nothing starts and the recording
                        // holder is set to null below.
                        VideoCaptureHolder recFactory = (VideoCaptureHolder) recorder.getValue();
                        boolean audioRequested = (Boolean) audioEnabled.getValue();
                        FieldSetter onError = new FieldSetter(messageFlow, 4);
                        VideoSaveCallback onSaved = new VideoSaveCallback(s, recording, active, ctx, vm, optionsFlag, messageFlow);
                        ActiveRecording started = null;
                        if (recFactory != null) {
                            long freeBytes;
                            ctx.getClass();
                            projectId.getClass();
                            File dir = StoragePaths.projectDirectory(ctx, projectId);
                            // Each start attempt uses a new random UUID file name in the project
                            // directory, so repeated starts get distinct files.
                            File outFile = new File(dir, UUID.randomUUID() + ".mp4");
                            File parent = outFile.getParentFile();
                            if (parent != null) {
                                freeBytes = parent.getUsableSpace();
                            } else {
                                // Without a parent directory the free space counts as 0, which
                                // always fails the check below.
                                freeBytes = 0L;
                            }
                            // 250 MB
                            if (freeBytes < 250L * 1024L * 1024L) {
                                onError.accept("At least 250 MB of free space is required for video.");
                            } else {
                                VideoRecorder streamerLocal = (VideoRecorder) recFactory.getOutput();
                                FileOutput fileOptions = new FileOutput(new FileOutputParams(0L, 0L, outFile));
                                Context appCtx = AppContextHelper.resolve(ctx);
                                boolean isAudioEnabled;
                                appCtx.getClass();
                                if (audioRequested) {
                                    // -1 is PackageManager.PERMISSION_DENIED, so audio requested
                                    // without the runtime grant throws SecurityException instead
                                    // of starting a recording.
                                    if (ContextCompat.checkSelfPermission(appCtx, "android.permission.RECORD_AUDIO") == -1) {
                                        throw new SecurityException(
                                                "Attempted to enable audio for recording but application does not have RECORD_AUDIO permission granted.");
                                    }
                                    ((OutputSpec) VideoRecorder.currentValue(streamerLocal.specSource)).audio.getClass();
                                    isAudioEnabled = true;
                                } else {
                                    isAudioEnabled = false;
                                }
                                // The main executor is passed with the listener into each
                                // RecordingEntry created below.
                                Executor execProvider = ContextCompat.getMainExecutor(ctx);
                                execProvider.getClass();
                                RecordingListener listener = new RecordingListener(onError, outFile, onSaved, 0);
                                IOException problem;
                                RecordingEntry rec;
                                int errorCode;
                                long counter;
                                // The id increment and the state checks run under the recorder's
                                // lock, so they form one step relative to other code that holds
                                // the same lock.
                                synchronized (streamerLocal.lock) {
                                    long current = streamerLocal.recordingIdCounter;
                                    counter = current + 1L;
                                    // The counter advances on every attempt, including failed
                                    // ones; e.g. counter 4 becomes 5, and 5 labels both the entry
                                    // and the returned ActiveRecording.
                                    streamerLocal.recordingIdCounter = counter;
                                    // Ordinals 0, 3, 6, 7 and 8 allow a new recording; 1 and 2
                                    // find a pending one, 4 and 5 an active one, and any other
                                    // ordinal leaves rec null with errorCode 0.
                                    switch (streamerLocal.state.ordinal()) {
                                        case 0:
                                        case 3:
                                        case 6:
                                        case 7:
                                        case 8:
                                            if (streamerLocal.state == RecorderState.IDLING) {
                                                // In the idle state neither an active nor a pending
                                                // recording may exist; Preconditions.checkState
                                                // throws IllegalStateException otherwise.
                                                Preconditions.checkState(streamerLocal.activeRecording == null && streamerLocal.pendingRecording == null,
                                                        "Expected recorder to be idle but a recording is either pending or in progress.");
                                            }
                                            rec = null;
                                            // Stays set if the new recording cannot be prepared.
                                            errorCode = 5;
                                            problem = null;
                                            try {
                                                RecordingEntry created = new RecordingEntry(fileOptions, execProvider, listener, isAudioEnabled, counter);
                                                created.muted.set(false);
                                                // initialize may throw IOException, which skips the
                                                // state change and leaves errorCode at 5 with
                                                // problem holding the exception.
                                                created.initialize(appCtx, streamerLocal.outputConfig);
                                                streamerLocal.pendingRecording = created;
                                                // From IDLING and ERROR a RecorderTask is queued on
                                                // the recorder's executor, with argument 0 or 1
                                                // respectively; any other allowed state only moves
                                                // to PENDING_RECORDING.
                                                if (streamerLocal.state == RecorderState.IDLING) {
                                                    streamerLocal.setState(RecorderState.PENDING_RECORDING);
                                                    streamerLocal.executor.execute(new RecorderTask(streamerLocal, 0));
                                                } else if (streamerLocal.state == RecorderState.ERROR) {
                                                    streamerLocal.setState(RecorderState.PENDING_RECORDING);
                                                    streamerLocal.executor.execute(new RecorderTask(streamerLocal, 1));
                                                } else {
                                                    streamerLocal.setState(RecorderState.PENDING_RECORDING);
                                                }
                                                errorCode = 0;
                                            } catch (IOException err) {
                                                problem = err;
                                            }
                                            break;
                                        case 1:
                                        case 2:
                                            problem = null;
                                            errorCode = 0;
                                            rec = streamerLocal.pendingRecording;
                                            // In these states a pending recording must exist;
                                            // getClass() throws if it is null.
                                            rec.getClass();
                                            break;
                                        case 4:
                                        case 5:
                                            problem = null;
                                            errorCode = 0;
                                            rec = streamerLocal.activeRecording;
                                            break;
                                        default:
                                            problem = null;
                                            errorCode = 0;
                                            rec = null;
                                            break;
                                    }
                                }
                                IOException thrown = problem;
                                // An existing pending or active recording makes this start fail.
                                // null is returned instead of UnitValue.INSTANCE, and the recording holder is
                                // left untouched.
                                if (rec != null) {
                                    String errText = "A recording is already in progress. Previous recordings must be stopped before a new recording can be started.";
                                    Errors.illegalState(errText);
                                    return null;
                                } else if (errorCode != 0) {
                                    // A failed prepare still yields an ActiveRecording: a fresh
                                    // entry with the same id is finalized with the error code, and
                                    // the returned handle has its last flag set to true.
                                    DebugLog.log("Recorder", "Recording was started when the Recorder had encountered error " + thrown);
                                    RecordingEntry failed = new RecordingEntry(fileOptions, execProvider, listener, isAudioEnabled, counter);
                                    failed.muted.set(false);
                                    streamerLocal.finalizeWithError(failed, errorCode);
                                    started = new ActiveRecording(streamerLocal, counter, fileOptions, true);
                                } else {
                                    // A normal start returns a handle carrying the new id, with
                                    // the last flag false.
                                    started = new ActiveRecording(streamerLocal, counter, fileOptions, false);
                                }
                            }
                        }
                        // The holder is overwritten even when started is null, e.g. after the
                        // low-space error or with no recorder, so the next click again takes the
                        // start path.
                        recording.setValue(started);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                String codeText = (String) barcode.getValue();
                // Without detected barcode text nothing is saved and busy is left unchanged; only
                // the message is set.
                if (codeText != null) {
                    busy.setValue(Boolean.TRUE);
                    ProjectEntity project = (ProjectEntity) projectState.getValue();
                    project.getClass();
                    String projectId = project.getId();
                    project = (ProjectEntity) projectState.getValue();
                    project.getClass();
                    String projectName = project.getName();
                    SiteEntity site = (SiteEntity) siteState.getValue();
                    String siteName = site != null ? site.getName() : null;
                    CaptureSettings cfg = (CaptureSettings) settingsFlag.getValue();
                    // The barcode holder and 0 go to the completion callback; the text path below
                    // passes the text holder and 1.
                    DetectionSaveCallback onDone = new DetectionSaveCallback(vm, barcode, messageFlow, 0);
                    CaptureSaver.save(s, ctx, projectId, projectName, siteName, cfg, CaptureSaver.readOptions(optionsFlag),
                            new FieldSetter(messageFlow, 5), onDone);
                } else {
                    messageFlow.setValue("No barcode detected");
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                busy.setValue(Boolean.TRUE);
                ProjectEntity project = (ProjectEntity) projectState.getValue();
                project.getClass();
                String projectId = project.getId();
                project = (ProjectEntity) projectState.getValue();
                project.getClass();
                String projectName = project.getName();
                SiteEntity site = (SiteEntity) siteState.getValue();
                String siteName = site != null ? site.getName() : null;
                CaptureSettings cfg = (CaptureSettings) settingsFlag.getValue();
                CaptureSaver.save(s, ctx, projectId, projectName, siteName, cfg, CaptureSaver.readOptions(optionsFlag),
                        new FieldSetter(messageFlow, 6),
                        new ScanSaveCallback(ctx, vm, lastPath, projectState, messageFlow));
                return UnitValue.INSTANCE;
            }
            case 4: {
                String textVal = (String) textFlow2.getValue();
                // As with barcodes, missing text only sets a message and skips the save.
                if (textVal != null) {
                    busy.setValue(Boolean.TRUE);
                    ProjectEntity project = (ProjectEntity) projectState.getValue();
                    project.getClass();
                    String projectId = project.getId();
                    project = (ProjectEntity) projectState.getValue();
                    project.getClass();
                    String projectName = project.getName();
                    SiteEntity site = (SiteEntity) siteState.getValue();
                    String siteName = site != null ? site.getName() : null;
                    CaptureSettings cfg = (CaptureSettings) settingsFlag.getValue();
                    DetectionSaveCallback onDone = new DetectionSaveCallback(vm, textFlow2, messageFlow, 1);
                    CaptureSaver.save(s, ctx, projectId, projectName, siteName, cfg, CaptureSaver.readOptions(optionsFlag),
                            new FieldSetter(messageFlow, 7), onDone);
                } else {
                    messageFlow.setValue("No text detected");
                }
                return UnitValue.INSTANCE;
            }
            default:
                // Ordinals above 4 reach this branch and return null instead of
                // UnitValue.INSTANCE.
                Errors.noWhenBranchMatched();
                return null;
        }
    }
}
