// Stand-in for CameraX camera-pipe's config builder (EvidenceActionCoroutine case 3); only the members called.
package unnamed;

public class Builder {
    public Builder(int kind) {
    }

    public void addConfig(CameraConfig config) {
    }
}
