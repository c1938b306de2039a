// Stand-in for the Compose pieces BitmapPreviewContent names (CompositionLocalProvider and its provided value,
// the content it provides them to); nothing in the app shows one.
package unnamed

/** ProvidedValue under another name: a local and the value given for it. */
class StyleBinding(@JvmField val key: CompositionLocalKey, @JvmField val value: Any?)

/** CompositionLocalProvider under another name. */
object ScaffoldHost {
    @JvmStatic
    fun provide(binding: StyleBinding, content: ComposableContent, composer: ComposerCore, changed: Int) =
        composer.provide(binding, content, (changed shr 3) and 14)
}

/** The preview's contents in order, the body with [bodyStyle] as its text style. */
class PreviewContent(private val content: ComposableContent?, private val theme: ThemeSpec?, private val body: ComposableContent?,
    private val bodyStyle: TextStyleHolder, private val capturedView: Long, private val contentHash: Long) : ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val core = composer as ComposerCore
        content?.invoke(core, 0)
        theme?.invoke(core, 0)
        if (body != null) core.provide(TextComposable.LOCAL_STYLE.provides(bodyStyle), body, 0)
        return Unit
    }
}
