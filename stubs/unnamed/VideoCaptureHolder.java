// Stand-in for CameraX's VideoCapture use case (part of the camera device stand-in).
package unnamed;

public final class VideoCaptureHolder {
    private final VideoRecorder output = new VideoRecorder();

    public VideoRecorder getOutput() {
        return output;
    }
}
