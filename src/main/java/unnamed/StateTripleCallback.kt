package unnamed

import androidx.compose.runtime.MutableState

/** The outcome of a view-model task (ActionRunner case 16, kind 20) for its loading, result and message states. */
class StateTripleCallback(
    val loading: MutableState<Boolean>,
    val result: MutableState<Any?>,
    val message: MutableState<String>,
    val kind: Int
)
