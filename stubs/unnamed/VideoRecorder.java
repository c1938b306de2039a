// Stand-in for CameraX's Recorder (part of the camera device stand-in, see CameraSensor): no
// encoder is made. While it records it writes the sensor's frames as a run of JPEG images, ten a
// second, into the output file.
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VideoRecorder {
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "recorder");
        thread.setDaemon(true);
        return thread;
    });
    public final Object outputConfig = new Object();
    public final Object specSource = new OutputSpec();
    public long recordingIdCounter;
    public RecorderState state = RecorderState.IDLING;
    public RecordingEntry activeRecording;
    public RecordingEntry pendingRecording;

    public static Object currentValue(Object source) {
        return source;
    }

    public void setState(RecorderState state) {
        this.state = state;
    }

    /** Moves the pending recording to active and writes frames until it is stopped. */
    void startPending() {
        RecordingEntry recording;
        synchronized (lock) {
            recording = pendingRecording;
            pendingRecording = null;
            activeRecording = recording;
            setState(RecorderState.RECORDING);
        }
        recording.executor.execute(recording.listener::onStart);
        String error = null;
        try {
            while (true) {
                synchronized (lock) {
                    if (activeRecording != recording) {
                        break;
                    }
                }
                CameraSensor.frame().compress(Bitmap.CompressFormat.JPEG, 80, recording.stream);
                Thread.sleep(100);
            }
            recording.stream.close();
        } catch (IOException | InterruptedException e) {
            error = e.toString();
        }
        finish(recording, error);
    }

    /** Stops the active recording [id]. */
    void stop(long id) {
        synchronized (lock) {
            if (activeRecording != null && activeRecording.id == id) {
                activeRecording = null;
                setState(RecorderState.STOPPING);
            }
        }
    }

    public void finalizeWithError(RecordingEntry recording, int errorCode) {
        finish(recording, "error " + errorCode);
    }

    private void finish(RecordingEntry recording, String error) {
        synchronized (lock) {
            if (state == RecorderState.STOPPING || state == RecorderState.RECORDING) {
                setState(RecorderState.IDLING);
            }
        }
        recording.executor.execute(() -> recording.listener.onFinalize(error));
    }
}
