/*
 * Draws one filled-square character in the colour parsed from the palette cell's string. The
 * colour is re-read on every composition, so the swatch follows the hex field as it changes.
 */
package unnamed;

/** The hex field's swatch (case 29): a square in the palette colour. */
public final class HexSwatchContent implements ComposableLambda {
    public final MutableStateCell palette;
    public final int caseIndex;

    public HexSwatchContent(MutableStateCell palette, int caseIndex) {
        this.palette = palette;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The palette value is cast to String; a value of any other type throws
        // ClassCastException.
        TextComposable.text("\u25A0", null, ColorParser.parseColor((String) palette.getValue()), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (TextStyle) null, (Composer) composer, 0, 0, 131066);
        return kotlin.Unit.INSTANCE;
    }
}
