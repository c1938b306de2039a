package unnamed;

/**
 * The label of ProjectSettingsContent's save button (case 4, kind 0). Nothing in this build builds
 * that button, so the label has no body.
 */
public final class TypeChooserContent implements ComposableContent {
    public final MutableValue state;
    public final int caseIndex;

    public TypeChooserContent(MutableValue state, int caseIndex) {
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new UnsupportedOperationException("ProjectSettingsContent's save button is not in this build");
    }
}
