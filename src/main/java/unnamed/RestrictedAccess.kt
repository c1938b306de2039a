package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The access state of a user whom the entitlement gate restricts (AppContextHolder.accessState). */
class RestrictedAccess

/** The access state the billing state implies: RestrictedAccess until billing says EntitledState, then null. */
fun accessStateOf(billing: StateFlow<Any?>, scope: CoroutineScope): StateFlow<Any?> {
    val access = { state: Any? -> if (state is EntitledState) null else RestrictedAccess() }
    return billing.map(access).stateIn(scope, SharingStarted.Eagerly, access(billing.value))
}
