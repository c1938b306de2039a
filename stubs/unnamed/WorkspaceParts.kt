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
    /**
     * Shape, colors, elevation, border and padding become null, so none of the styling Material3's
     * Button takes from them is applied.
     */
    @JvmStatic fun a(onClick: pv1, modifier: h03?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     padding: Any?, content: Any, composer: tx1, changed: Int, defaults: Int) =
        ButtonComposables.button(onClick, modifier as Modifier?, enabled, null, null, null, null, null, content as ComposableContent,
            composer, changed, defaults)

    /**
     * Forwards to the plain button, so unlike Material3's OutlinedButton no outline is drawn.
     */
    @JvmStatic fun c(onClick: pv1, modifier: h03?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     content: Any, composer: tx1, changed: Int, defaults: Int) =
        a(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults)

    /**
     * Forwards to the same button as a, so it looks alike, unlike Material3's TextButton, which
     * has no container.
     */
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
    /**
     * Shape is passed on as null, unlike Material3, which draws the given shape.
     */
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
    /**
     * Keeps the ARGB bits in the low 32 bits of the Long, whereas Compose's Color(Int) packs them
     * into the high 32 bits.
     */
    @JvmStatic fun b(color: Int): Long = color.toLong() and 0xFFFFFFFFL
}

/** LocalTypography */
object u55 {
    @JvmField val a: CompositionLocalKey = TypographyKey.KEY
}

// The Material icons of the toolbar: each keeps only its name, as the stand-in shows icons.
object ToolbarIcons {
    @JvmStatic fun undo() = k82("Undo")
    @JvmStatic fun redo() = k82("Redo")
    @JvmStatic fun fitScreen() = k82("FitScreen")
    @JvmStatic fun autoFixHigh() = k82("AutoFixHigh")
    @JvmStatic fun rotateRight() = k82("RotateRight")
    @JvmStatic fun flip() = k82("Flip")
    @JvmStatic fun contrast() = k82("Contrast")
    @JvmStatic fun transform() = k82("Transform")
    @JvmStatic fun crop() = k82("Crop")
    @JvmStatic fun panTool() = k82("PanTool")
    @JvmStatic fun draw() = k82("Draw")
    @JvmStatic fun highlight() = k82("Highlight")
    @JvmStatic fun hideSource() = k82("HideSource")
    @JvmStatic fun blurOn() = k82("BlurOn")
    @JvmStatic fun gridOn() = k82("GridOn")
    @JvmStatic fun cropSquare() = k82("CropSquare")
    @JvmStatic fun circle() = k82("Circle")
    @JvmStatic fun arrowForward() = k82("ArrowForward")
    @JvmStatic fun star() = k82("Star")
    @JvmStatic fun straighten() = k82("Straighten")
    @JvmStatic fun squareFoot() = k82("SquareFoot")
    @JvmStatic fun architecture() = k82("Architecture")
    @JvmStatic fun textFields() = k82("TextFields")
    @JvmStatic fun comment() = k82("Comment")
    @JvmStatic fun hourglassTop() = k82("HourglassTop")
    @JvmStatic fun autoAwesome() = k82("AutoAwesome")
    @JvmStatic fun brandingWatermark() = k82("BrandingWatermark")
    @JvmStatic fun info() = k82("Info")
    @JvmStatic fun callMade() = k82("CallMade")
}
