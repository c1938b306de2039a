package unnamed;

/** A vehicle type chip's click (case 3): the type cell takes the chip's value. */
public final class ChipCallback implements Action {
    public final String value;
    public final MutableStateCell cell;
    public final int caseIndex;

    public ChipCallback(String value, MutableStateCell cell, int caseIndex) {
        this.value = value;
        this.cell = cell;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        cell.setValue(value);
        return UnitValue.INSTANCE;
    }
}
