// Stand-in for CameraX camera-pipe's CameraFactoryAdapter.
package unnamed;

public class CameraFactoryAdapter {
    public CameraFactoryAdapter(CameraAppComponent component) {
    }
}
