package unnamed;

/** A route form field's change (cases 0-7 the policy form, 8-14 the profile form): the field's cell takes the new value. */
public final class FormFieldWriter implements Deferred {
    public final MutableStateCell cell;
    public final int caseIndex;

    public FormFieldWriter(MutableStateCell cell, int caseIndex) {
        this.cell = cell;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object value) {
        cell.setValue(value);
        return UnitValue.INSTANCE;
    }
}
