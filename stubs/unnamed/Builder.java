// Stand-in for CameraX camera-pipe's config builder (EvidenceActionCoroutine case 3); only the members called; also the base BytePairCipherSuite extends.
package unnamed;

public class Builder {
    public Builder() {
    }

    public Builder(int kind) {
    }

    /** What BytePairCipherSuite overrides. */
    public Stage build() {
        throw new UnsupportedOperationException("not in this build");
    }

    public void addConfig(CameraConfig config) {
    }
}
