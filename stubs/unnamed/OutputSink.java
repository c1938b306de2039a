// Stand-in for the consumer a processor output goes to.
package unnamed;

public interface OutputSink {
    void accept(ProcessorOutput output);
}
