// Stand-in for a surface processor's output; ConfigHolder names only the type.
package unnamed;

public class ProcessorOutput {
}
