package unnamed;

/** The accent hex field (case 11): the typed text stays in the field, and a valid #RRGGBB (or #AARRGGBB) becomes the palette colour. */
public final class ChoiceHandler implements ValueCallback {
    public final MutableStateCell input;
    public final MutableStateCell palette;
    public final int caseIndex;

    public ChoiceHandler(MutableStateCell input, MutableStateCell palette, int caseIndex) {
        this.input = input;
        this.palette = palette;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object value) {
        String text = ((String) value).trim();
        input.setValue(value);
        if (text.matches("#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})")) {
            palette.setValue(text);
        }
        return kotlin.Unit.INSTANCE;
    }
}
