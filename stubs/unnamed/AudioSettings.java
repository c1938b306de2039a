// Stand-in for CameraX's audio spec; ConfigHolder names only the type.
package unnamed;

public class AudioSettings {
}
