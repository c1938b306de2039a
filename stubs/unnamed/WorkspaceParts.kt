// Stand-in for the Compose runtime/UI/Material layer under the R8 names the editor toolbar
// (EditorWorkspaceContent) uses: each is a thin alias over the stand-in's own piece.
package unnamed

/** currentCompositeKeyHash */
object xt7 {
    @JvmStatic fun b(composer: tx1): Long = composer.T
}

/** stringResource(id) */
object pn8 {
    @JvmStatic fun a(id: Int, composer: tx1): String = StringResources.get(id, composer)
}

/** Button (a), OutlinedButton (c) and TextButton (d): the stand-in's button with the words of its content. */
object nk7 {
    @JvmStatic fun a(onClick: pv1, modifier: h03?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     padding: Any?, content: Any, composer: tx1, changed: Int, defaults: Int) =
        ButtonComposables.button(onClick, modifier as Modifier?, enabled, null, null, null, null, null, content as ComposableContent,
            composer, changed, defaults)

    @JvmStatic fun c(onClick: pv1, modifier: h03?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     content: Any, composer: tx1, changed: Int, defaults: Int) =
        a(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults)

    @JvmStatic fun d(onClick: pv1, modifier: h03?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
                     content: Any, composer: tx1, changed: Int, defaults: Int) =
        a(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults)
}

/** FilterChip */
object aj0 {
    @JvmStatic fun e(selected: Boolean, onClick: pv1, label: Any, modifier: h03?, enabled: Boolean, a5: Any?, a6: Any?, a7: Any?,
                     a8: Any?, a9: Any?, composer: tx1, changed: Int, defaults: Int) =
        FilterChipComposable.filterChip(selected, onClick, label as ComposableContent, modifier as Modifier?, enabled, a5, a6, a7, a8,
            a9, composer, changed, defaults)
}

/** OutlinedTextField */
object se8 {
    @JvmStatic fun b(value: String, onValueChange: rv1, modifier: h03?, enabled: Boolean, readOnly: Any?, label: Any?, a6: Any?,
                     a7: Any?, a8: Any?, a9: Any?, placeholder: Any?, a11: Any?, a12: Any?, a13: Any?, singleLine: Boolean,
                     maxLines: Int, minLines: Int, shape: Any?, colors: Any?, composer: tx1, changed: Int, changed1: Int,
                     defaults: Int) =
        TextFieldComposables.outlinedTextField(value, onValueChange, modifier as Modifier?, enabled, readOnly,
            label as ComposableContent?, a6, a7, a8, a9, placeholder as ComposableContent?, a11, a12, a13, singleLine, maxLines,
            minLines, null, colors, composer, changed, changed1, defaults)
}

/** horizontalScroll (a: the row shows without scrolling) and rememberScrollState (b) */
object vn6 {
    @JvmStatic fun a(modifier: h03, state: Any?): h03 = modifier
    @JvmStatic fun b(composer: tx1): Any = ScrollModifiers.rememberScrollState(composer)
}

/** clip */
object qr7 {
    @JvmStatic fun a(modifier: h03, shape: Any?): h03 = ClipModifier.clip(modifier as Modifier, shape)
}

/** clickable(enabled, onClickLabel, onClick) */
object m86 {
    @JvmStatic fun d(modifier: h03, enabled: Boolean, label: String?, onClick: pv1, defaults: Int): h03 =
        CardModifiers.clickable(modifier as Modifier, enabled, label, onClick, defaults)
}

/** border(width, color, shape) */
object jj7 {
    @JvmStatic fun a(modifier: h03, width: Float, color: Long, shape: Any?): h03 =
        BorderModifier.border(modifier as Modifier, width, color, shape)
}

/** Color(argb) */
object dt7 {
    @JvmStatic fun b(color: Int): Long = color.toLong() and 0xFFFFFFFFL
}

/** LocalTypography */
object u55 {
    @JvmField val a: CompositionLocalKey = TypographyKey.KEY
}

/** Triple: a, b, c its components; d the first again, as the tool filter reads it. */
class p45(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) {
    fun a() = first
    fun b() = second
    fun c() = third
    fun d() = first
}

// The Material icons of the toolbar: each keeps only its name, as the stand-in shows icons.
object n96 { @JvmStatic fun a() = k82("Undo") }
object uh8 { @JvmStatic fun a() = k82("Redo") }
object f38 { @JvmStatic fun a() = k82("FitScreen") }
object k86 { @JvmStatic fun c() = k82("AutoFixHigh") }
object vi8 { @JvmStatic fun a() = k82("RotateRight") }
object n38 { @JvmStatic fun a() = k82("Flip") }
object yc8 { @JvmStatic fun a() = k82("Contrast") }
object d55 { @JvmStatic fun d() = k82("Transform") }
object aw7 { @JvmStatic fun a() = k82("Crop") }
object mf8 { @JvmStatic fun a() = k82("PanTool") }
object wj7 { @JvmStatic fun a() = k82("Draw") }
object fj7 { @JvmStatic fun a() = k82("Highlight") }
object xg7 { @JvmStatic fun a() = k82("HideSource") }
object ej7 { @JvmStatic fun a() = k82("BlurOn") }
object x58 { @JvmStatic fun a() = k82("GridOn") }
object sh8 { @JvmStatic fun a() = k82("CropSquare") }
object kr7 { @JvmStatic fun a() = k82("Circle") }
object zd8 { @JvmStatic fun a() = k82("ArrowForward") }
object lm8 { @JvmStatic fun a() = k82("Star") }
object hn8 { @JvmStatic fun a() = k82("Straighten") }
object x48 { @JvmStatic fun a() = k82("SquareFoot") }
object fa7 { @JvmStatic fun a() = k82("Architecture") }
object r9 { @JvmStatic fun c() = k82("TextFields") }
object cc8 { @JvmStatic fun a() = k82("Comment") }
object t68 { @JvmStatic fun a() = k82("HourglassTop") }
object he6 { @JvmStatic fun d() = k82("AutoAwesome") }
object lv7 { @JvmStatic fun a() = k82("BrandingWatermark") }
object vh7 { @JvmStatic fun a() = k82("Info") }
object yg7 { @JvmStatic fun a() = k82("CallMade") }
