// Stand-in for ML Kit's input image under the name the code uses.
package unnamed;

public final class SourceImage {
}
