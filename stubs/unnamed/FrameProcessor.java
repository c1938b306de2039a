// Stand-in for ML Kit's detector interface; only the member ConfigHolder calls.
package unnamed;

public interface FrameProcessor {
    PendingTask process(InputFrame frame);
}
