package unnamed;

/** Writes a text into its state cell: cases 3 to 7 are the capture modes' error messages. */
public final class FieldSetter {
    public final i33 target;
    public final int caseIndex;

    public FieldSetter(i33 target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    public void accept(String text) {
        target.setValue(text);
    }
}
