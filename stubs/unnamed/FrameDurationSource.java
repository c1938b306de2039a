// Stand-in for CameraX's frame duration range; only the members ConfigHolder overrides.
package unnamed;

public interface FrameDurationSource {
    long getMinFrameDuration();

    long getMaxFrameDuration();
}
