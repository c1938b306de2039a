// Stand-in for camera-pipe's capture session handed to session callbacks; no camera is opened here, so every session call fails.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

public class CaptureSessionProxy extends CameraCaptureSession {
    private static UnsupportedOperationException none() {
        return new UnsupportedOperationException("not in this build");
    }

    @Override
    public CameraDevice getDevice() {
        // A live Android session returns the camera device it belongs to; this stub throws
        // instead.
        throw none();
    }

    @Override
    public void prepare(Surface surface) {
        throw none();
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
        throw none();
    }

    @Override
    public void tearDown(Surface surface) {
        throw none();
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> configs) {
        throw none();
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback callback, Handler handler) {
        throw none();
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback callback, Handler handler) {
        throw none();
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback callback, Handler handler) {
        throw none();
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback callback, Handler handler) {
        throw none();
    }

    @Override
    public void stopRepeating() {
        throw none();
    }

    @Override
    public void abortCaptures() {
        throw none();
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    /**
     * Does nothing here, while Android's close stops any repeating request and shuts the session
     * down asynchronously.
     */
    @Override
    public void close() {
    }
}
