package unnamed;

/**
 * Writes a text into its state cell: cases 3 to 7 are the capture modes' error messages, case 21 the
 * editor's watermark text as it is typed.
 */
public final class FieldSetter implements rv1 {
    public final i33 target;
    public final int caseIndex;

    public FieldSetter(i33 target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    public void accept(String text) {
        target.setValue(text);
    }

    @Override
    public Object invoke(Object text) {
        accept((String) text);
        return UnitValue.INSTANCE;
    }
}
