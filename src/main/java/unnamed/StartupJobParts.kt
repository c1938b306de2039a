package unnamed

import android.view.View

import com.selnora.vdrscope.client.R

import kotlin.coroutines.CoroutineContext

/*
 * The types that StartupJob's other merged cases take. Nothing in the app constructs those cases,
 * so these carry only what the compile requires.
 */

interface SetProvider {
    suspend fun loadSet()
}

interface ValueSink {
    suspend fun emit(value: Any?)
}

interface OutcomeTarget {
    fun accept(outcome: Outcome)
}

interface BatchRequest {
    suspend fun execute(): List<Outcome>
}

fun deliverOutcome(outcome: Outcome, target: OutcomeTarget) = target.accept(outcome)

interface EventStream {
    suspend fun collect(collector: (Any?) -> Unit)
}

interface StreamTarget {
    fun accept(value: Any?)
}

interface CompositionRunner {
    val frameContext: CoroutineContext
}

suspend fun runFrameLoop() = Unit

fun compositionContextOf(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
