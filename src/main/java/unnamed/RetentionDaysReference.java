package unnamed;

/** The bound reference viewModel::updateTripRetentionDays (case 11): each edit of the field is passed on as it is. */
public final class RetentionDaysReference extends RetentionUpdater {
    public final int caseIndex;

    public RetentionDaysReference(int arity, AppViewModel viewModel, Class<?> owner, String name, String signature, int flags, int unused, int caseIndex) {
        super(arity, viewModel, owner, name, signature, flags);
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object value) {
        ((AppViewModel) receiver).updateTripRetentionDays((String) value);
        return UnitValue.INSTANCE;
    }
}
