// Stand-in for CameraX camera-pipe's camera metadata config.
package unnamed;

public class CameraMetadataConfig {
}
