// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * collectAsState: the first composition at this position starts collecting the state flow on the
 * main thread; each new value asks the recomposer for a pass. The current value is returned. When
 * the composition forgets the position (its screen is left), the collection stops.
 */
public final class StateCollector {
    private static final CoroutineScope MAIN = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate());

    private StateCollector() {
    }

    public static Object collectAsState(StateFlow flow, ComposerCore composer) {
        Object collecting = composer.rememberedValue();
        if (!(collecting instanceof Collection) || ((Collection) collecting).flow != flow) {
            if (collecting instanceof Collection) {
                ((Collection) collecting).onForgotten();
            }
            FlowCollector onValue = (value, continuation) -> {
                Recomposer.invalidate();
                return Unit.INSTANCE;
            };
            Job job = BuildersKt.launch(MAIN, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> flow.collect(onValue, continuation));
            composer.updateRememberedValue(new Collection(flow, job));
        }
        return flow.getValue();
    }

    private static final class Collection implements RememberObserver {
        final StateFlow flow;
        final Job job;

        Collection(StateFlow flow, Job job) {
            this.flow = flow;
            this.job = job;
        }

        @Override
        public void onForgotten() {
            job.cancel((CancellationException) null);
        }
    }
}
