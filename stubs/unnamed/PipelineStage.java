// Stand-in for a stage over a Pipeline; only the members BytePairCipherSuite uses.
package unnamed;

public class PipelineStage extends Stage {
    public final Pipeline pipeline;
    public final int kind;
    public int limit;

    public PipelineStage(Pipeline pipeline, int kind) {
        this.pipeline = pipeline;
        this.kind = kind;
    }
}
