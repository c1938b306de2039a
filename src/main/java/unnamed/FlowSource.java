package unnamed;

import kotlinx.coroutines.flow.Flow;

/** A flow the view model combines and shares. */
public interface FlowSource extends Flow {
}
