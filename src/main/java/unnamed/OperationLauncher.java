package unnamed;

import androidx.work.Operation;
import androidx.work.OperationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** WorkManager's launchOperation: runs a block on the executor and reports it as an Operation. */
public final class OperationLauncher {
    private OperationLauncher() {
    }

    public static Operation launch(WorkTracer tracer, String label, SerialTaskExecutor executor, Function0<Unit> block) {
        return OperationKt.launchOperation(tracer.tracer, label, executor, block);
    }
}
