// Stand-in for the Compose pieces CheckIcons names (vector icon builder, enter/exit transitions, Material motion
// tokens, restart blocks), each with only the members it uses; the transitions are not animated here.
package unnamed

/** The spacings CheckIcons reads, in dp. */
object Dimens {
    const val spacingSmall = 8f
    const val spacingMedium = 16f
}

/** PaddingValues under an R8 name: b no padding. */
object f20 {
    @JvmField
    val b: tg3 = PaddingSpec(0f, 0f, 0f, 0f)
}

/** The cached Filled.Check icon: IconHolder's slot under another name. */
abstract class CheckIconHolder : IconHolder()

/** PathFillType: DEFAULT non-zero. */
object FillTypes {
    const val DEFAULT = 0
}

/** SolidColor under another name. */
class SolidFill(color: Long) : SolidBrush(color)

/** Path commands; the stand-in does not draw icon paths, so they only keep their points. */
class PathMove(val x: Float, val y: Float) : PathSegment(0)

class PathLine(val x: Float, val y: Float) : PathSegment(0)

class PathRelativeLine(val dx: Float, val dy: Float) : PathSegment(0)

object PathClose : PathSegment(0)

/** ImageVector.Builder under another name. */
class IconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
    autoMirror: Boolean, defaults: Int) : ImageVectorBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaults) {
    fun build(): IconImage = b()

    companion object {
        @JvmStatic
        fun addPath(builder: IconBuilder, nodes: Any?, fillType: Int, fill: SolidBrush?) = a(builder, nodes, fillType, fill)
    }
}

/** Icon under another name (IconComposables.icon). */
object IconRenderer {
    @JvmStatic
    fun draw(icon: IconImage?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: ComposerCore, changed: Int, defaults: Int) =
        IconComposables.icon(null, contentDescription, modifier, tint, composer, changed, defaults)
}

/** A restart scope; [updater] is the block that recomposes it (ScopeUpdateScope is one). */
open class RestartScope {
    @JvmField
    var updater: ComposableContent? = null
}

/** The check icon's restart block (case [case] of its R8 class): draws it again with the same flags. */
class ComposableRestarter(private val flags: Int, private val case: Int, private val owner: CheckIcons) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any = owner.drawCheckIcon(flags or 1, composer as tx1)
}

/** The animated card's restart block. */
class AnimatedCardRestarter(private val owner: CheckIcons, private val visible: Boolean, private val content: ComposableContent,
    private val flags: Int) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any = owner.drawAnimatedCard(visible, content, composer as tx1, flags or 1)
}

/** A composable lambda of an R8-merged class, case [index]; this build has none of their bodies, so it shows nothing. */
class IndexedComposable(val index: Int) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any = Unit
}

/** The card's default content. */
object DefaultCardContent {
    @JvmField
    val content: ComposableContent = IndexedComposable(0)
}

/** MotionSchemeKeyTokens. */
enum class MotionKey { DefaultEffects, FastSpatial }

/** The motion scheme's spec for a key. */
class MotionSpec(val key: MotionKey)

object MotionTokens {
    @JvmStatic
    fun resolve(key: MotionKey, composer: ComposerCore) = MotionSpec(key)
}

/** TransformOrigin: the fractions packed as an offset. */
object Origins {
    @JvmStatic
    fun of(pivotX: Float, pivotY: Float) = PackedCoords.of(pivotX, pivotY).packed
}

/** Scale: from [initialScale] about [origin]. */
class OffsetSpec(val initialScale: Float, val origin: Long, val spec: MotionSpec)

/** A transition's parts ([mask]: which arguments were left at their defaults); fade is the fade's spec. */
class TransitionData(val fade: MotionSpec?, val slide: Any?, val changeSize: Any?, val scale: OffsetSpec?, val hold: Any?, mask: Int)

/** EnterTransition: plus keeps this one's parts and takes the missing ones from [other]. */
class EnterSpec(val data: TransitionData) {
    operator fun plus(other: EnterSpec) = EnterSpec(TransitionData(data.fade ?: other.data.fade, data.slide ?: other.data.slide,
        data.changeSize ?: other.data.changeSize, data.scale ?: other.data.scale, data.hold ?: other.data.hold, 0))
}

object EnterTransitions {
    /** fadeIn from alpha 0 ([mask] 2: the initial alpha left at its default). */
    @JvmStatic
    fun fade(spec: MotionSpec, mask: Int) = EnterSpec(TransitionData(spec, null, null, null, null, 0))
}

/** ExitTransition: DEFAULT none. */
class ExitAnimation(val data: TransitionData) {
    companion object {
        @JvmField
        val DEFAULT = ExitAnimation(TransitionData(null, null, null, null, null, 0))
    }
}

/** AnimatedVisibility: the content shows while visible, without animation. */
object VisibilityAnimator {
    @JvmStatic
    fun animate(visible: Boolean, modifier: Modifier?, enter: EnterSpec, exit: ExitAnimation, label: String?, content: ComposableContent,
        composer: ComposerCore, changed: Int, defaults: Int) {
        if (visible) content.invoke(composer, 0)
    }
}
