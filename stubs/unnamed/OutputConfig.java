// Stand-in for CameraX's output config; only the member ConfigHolder reads.
package unnamed;

public class OutputConfig {
    public int targets;
}
