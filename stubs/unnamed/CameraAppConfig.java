// Stand-in for CameraX camera-pipe's app configuration; only the members ActionRunner uses.
package unnamed;

public class CameraAppConfig {
    /** A CameraMetadataConfig. */
    public Object cameraMetadataConfig;
    /** The camera-backend config (AssignmentDaoImpl, the camera side of that merged name). */
    public Object cameraBackendConfig;
}
