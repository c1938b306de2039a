// Stand-in for ML Kit's frame metadata under the name the code uses.
package unnamed;

public final class FrameMetadata {
}
