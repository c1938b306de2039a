// Stand-in for CameraX camera-pipe's configuration of the camera graph: the metadata, backend and pipe settings.
package unnamed;

public class CameraGraphConfig {
    public CameraGraphConfig(CameraMetadataConfig metadataConfig, AssignmentDaoImpl backendConfig, CameraPipeSettings pipeConfig) {
    }
}
