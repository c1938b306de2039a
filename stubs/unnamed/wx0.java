// Stand-in for CameraX camera-pipe's CameraFactoryAdapter (obfuscated wx0).
package unnamed;

public class wx0 {
    public wx0(hj component) {
    }
}
