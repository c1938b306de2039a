// Stand-in for CameraX's ImageAnalysis.Analyzer; only the member ConfigHolder overrides.
package unnamed;

public interface FrameAnalyzer {
    void analyze(FrameProxy frame);
}
