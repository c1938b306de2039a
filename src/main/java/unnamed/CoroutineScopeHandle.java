package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope as the export actions hold it (a screen's or the view model's). */
public interface CoroutineScopeHandle extends CoroutineScope {
}
