// Stand-in for CameraX camera-pipe's camera-backend configuration (obfuscated ga0).
package unnamed;

public class ga0 {
    public ga0(ca0 metadataConfig, AssignmentDaoImpl backendConfig, qb1 pipeConfig) {
    }
}
