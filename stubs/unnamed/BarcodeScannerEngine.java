// Stand-in for ML Kit's barcode scanner; ML Kit detection is a Google service not rebuilt here.
package unnamed;

import java.util.concurrent.Executor;

public class BarcodeScannerEngine implements FrameProcessor {
    public BarcodeScannerEngine(ScannerDelegate delegate, Executor executor, EventLogger logger) {
    }

    @Override
    public PendingTask process(InputFrame frame) {
        throw new UnsupportedOperationException("not in this build");
    }
}
