// Stand-in for CameraX's Recorder.State (part of the camera device stand-in, see CameraSensor).
package unnamed;

public enum RecorderState {
    CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
