/*
 * Turns two byte-array keys into a processing stage: build() places a zero long and then keyA and
 * keyB, in that order, into a new Pipeline and wraps it in a PipelineStage whose limit is set to
 * -1.
 */
package unnamed;

public final class BytePairCipherSuite extends Builder {
    public final byte[] keyA;
    public final byte[] keyB;

    public BytePairCipherSuite(byte[] keyA, byte[] keyB) {
        this.keyA = ByteArrays.copy(keyA);
        this.keyB = ByteArrays.copy(keyB);
    }

    @Override
    public final Stage build() {
        Pipeline pipeline = new Pipeline(0, false);
        pipeline.add(new LongPayload(0L));
        pipeline.add(new ByteArrayPayload(this.keyA, 0));
        pipeline.add(new ByteArrayPayload(this.keyB, 0));
        PipelineStage pipelineStage = new PipelineStage(pipeline, 0);
        pipelineStage.limit = -1;
        return pipelineStage;
    }
}
