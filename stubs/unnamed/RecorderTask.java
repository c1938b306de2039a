// Stand-in for CameraX's recorder start-up task (part of the camera device stand-in).
package unnamed;

public final class RecorderTask implements Runnable {
    public final VideoRecorder recorder;
    public final int caseIndex;

    public RecorderTask(VideoRecorder recorder, int caseIndex) {
        this.recorder = recorder;
        this.caseIndex = caseIndex;
    }

    /** Starts the pending recording (case 0 from idle, case 1 after an error). */
    @Override
    public void run() {
        recorder.startPending();
    }
}
