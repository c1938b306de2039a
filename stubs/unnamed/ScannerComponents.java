// Stand-in for ML Kit's barcode component: its per-options cache and executor; only the members ConfigHolder reads.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ScannerComponents {
    public final Map<Object, Object> optionsCache = new HashMap<>();
    public final ExecutorSelector executorSelector = new ExecutorSelector();

    /** Provides the detector executor. */
    public static class ExecutorSelector {
        public final Provider provider = () -> ExecutorHolder.IMMEDIATE;
    }
}
