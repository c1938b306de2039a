// Stand-in for the Compose runtime/UI/Material layer and Kotlin helpers under the names the evidence
// editor's screen (EvidenceCanvasUtils) uses: thin aliases over the stand-in's own pieces.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** mutableStateOf. */
object States {
    @JvmStatic fun mutableStateOf(value: Any?) = MutableStateCell<Any?>(value)
}

/** The empty slot value under another name. */
object ComposerDefaults {
    @JvmField val EMPTY: EmptyMarker = EmptyMarker.INSTANCE
}

/** Intrinsics.areEqual. */
object Equality {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
}

/** Kotlin's coerceIn. */
object Ranges {
    @JvmStatic fun coerceIn(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}

/** Kotlin's isBlank and trim. */
object TextUtil {
    @JvmStatic fun isBlank(text: String) = text.isBlank()
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
}

/** Kotlin's joinToString (the mask marks the defaulted arguments). */
object ListJoins {
    @JvmStatic fun joinToString(items: Iterable<*>, separator: String, prefix: String?, postfix: String?, truncated: String?, mask: Int) =
        items.joinToString(separator, prefix ?: "", postfix ?: "")
}

/** LocalContext: the host view's context. */
object AndroidLocals {
    @JvmField val localContext: CompositionLocalKey = object : CompositionLocalKey(null) {
        override fun valueIn(composer: ComposerCore): Any = composer.context()
    }
}

/** LocalDensity: the host view's display density. */
object CompositionLocals {
    @JvmField val localViewConfig: CompositionLocalKey = object : CompositionLocalKey(null) {
        override fun valueIn(composer: ComposerCore): Any {
            val density = composer.context().resources.displayMetrics.density
            return object : ViewConfig {
                override fun getDensity() = density
            }
        }
    }
}

/** A dialog's shape (RoundedCornerShape) as AlertDialog takes it. */
class PaddingValues(@JvmField val radius: Float)

/** A restart scope; block would re-run its group (recomposition re-runs the root here, so none is handed out). */
class RecomposeScope {
    @JvmField var block: Any? = null
}

/** An icon as the editor's tool buttons take it (an ImageVector, k82). */
interface ToolIcon

/** A Dialog's properties. */
class WindowOptions(@JvmField val flags: Int)

/** AlertDialog: shown in place as AlertDialogComposables shows it. */
object AlertDialogs {
    @JvmStatic fun show(onDismissRequest: ClickCallback, confirmButton: ComposableContent?, modifier: Any?, dismissButton: ComposableContent?, icon: Any?,
                        title: ComposableContent?, text: ComposableContent?, shape: PaddingValues?, containerColor: Long, iconColor: Long, titleColor: Long,
                        textColor: Long, properties: Any?, composer: ComposerCore, changed: Int, defaults: Int) =
        AlertDialogComposables.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconColor, titleColor, textColor,
            properties, composer, changed, defaults)
}

/** Dialog: its content is shown in place of the screen that opened it. */
object EditorDialogs {
    @JvmStatic fun show(onDismissRequest: ClickCallback, properties: WindowOptions, content: ComposableContent, composer: ComposerCore, changed: Int, defaults: Int) {
        content.invoke(composer, 0)
    }
}

/** A LaunchedEffect's block: a suspend (CoroutineScope) -> Any? called with the scope and its continuation. */
interface EffectBlock : Function2<Any?, Any?, Any?>

/** rememberCoroutineScope and LaunchedEffect. */
object Effects {
    private class Launched(val key1: Any?, val key2: Any?, val job: Job) : RememberObserver {
        override fun onForgotten() = job.cancel()
    }

    @JvmStatic fun rememberScope(composer: ComposerCore) = TaskScope(Dispatchers.Main)

    /** Starts block on the main thread the first time, and again (cancelling the last run) whenever a key changes. */
    @JvmStatic fun launchedEffect(key1: Any?, key2: Any?, block: EffectBlock, composer: ComposerCore) {
        val running = composer.rememberedValue()
        if (running is Launched && running.key1 == key1 && running.key2 == key2) return
        (running as? Launched)?.onForgotten()
        val job = CoroutineScope(Dispatchers.Main.immediate).launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
        }
        composer.updateRememberedValue(Launched(key1, key2, job))
    }
}

/** A SnapshotStateList's read record and modification count. */
object SnapshotLists {
    class Record(@JvmField val list: ListSnapshot)

    @JvmStatic fun readable(list: AnnotationList) = Record(ListSnapshot(list))
    @JvmStatic fun modificationCount(list: AnnotationList) = list.modificationCount()
    @JvmStatic fun checkIndex(index: Int, size: Int) {
        if (index !in 0 until size) throw IndexOutOfBoundsException("index $index, size $size")
    }
}

/** An unchanging copy of a state list's items (an undo snapshot). */
class ListSnapshot(items: Collection<*>) : ArrayList<Any?>(items)

/** A state list's iterator. */
class StateListIterator(inner: MutableListIterator<Any?>) : MutableListIterator<Any?> by inner
