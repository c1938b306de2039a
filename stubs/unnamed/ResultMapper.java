// Stand-in for the continuation that maps a scan's results; only the member ConfigHolder sets.
package unnamed;

public class ResultMapper {
    public FrameProcessor processor;
}
