// Stand-in for CameraX's ImageProxy; only the members ConfigHolder uses.
package unnamed;

import android.media.Image;

public class FrameProxy implements AutoCloseable {
    public Proxy proxy;
    public Info info;

    @Override
    public void close() {
        Image image = proxy == null ? null : proxy.getImage();
        if (image != null) {
            image.close();
        }
    }

    /** The wrapped media image. */
    public interface Proxy {
        Image getImage();
    }

    /** The frame's metadata. */
    public interface Info {
        int getRotationDegrees();
    }
}
