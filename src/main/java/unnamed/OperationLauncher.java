package unnamed;

import androidx.work.Operation;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** WorkManager's launchOperation: runs a block on the executor and reports it as an Operation. */
public final class OperationLauncher {
    private OperationLauncher() {
    }

    public static Operation launch(Tracer tracer, String label, Executor executor, Function0<Unit> block) {
        return OperationKt.launchOperation(tracer, label, executor, block);
    }
}
