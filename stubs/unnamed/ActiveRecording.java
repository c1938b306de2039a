// Stand-in for CameraX's Recording handle (part of the camera device stand-in).
package unnamed;

public final class ActiveRecording {
    public final VideoRecorder recorder;
    public final long id;
    public final FileOutput output;
    public final boolean finalizedWithError;

    public ActiveRecording(VideoRecorder recorder, long id, FileOutput output, boolean finalizedWithError) {
        this.recorder = recorder;
        this.id = id;
        this.output = output;
        this.finalizedWithError = finalizedWithError;
    }

    /** Stops the recording; its listener is told when the file is complete. */
    public void close() {
        if (!finalizedWithError) {
            recorder.stop(id);
        }
    }
}
