package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher outbox as the screens show it: its entries (entriesFlow) and a status text
 * (statusFlow). It is also the IO dispatcher DispatchSyncService is given: work dispatched to it
 * runs on Dispatchers.IO.
 */
public final class DispatcherScope extends CoroutineDispatcher {
    public final MutableFlowState entries = StateFlows.create(CollectionsKt.emptyList());
    public final MutableFlowState status = StateFlows.create("");
    public final ProgressFlowView entriesFlow = new ProgressFlowView(entries);
    public final ProgressFlowView statusFlow = new ProgressFlowView(status);

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getIO().dispatch(context, block);
    }
}
