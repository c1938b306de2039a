package unnamed;

import kotlin.Unit;

/** Save of the notes and caption form (case 0): hands both texts to the save target. */
public final class SaveEditAction implements ClickCallback {
    public final ComposeLambda2 onSave;
    public final MutableStateCell notes;
    public final MutableStateCell caption;
    public final int caseIndex;

    public SaveEditAction(ComposeLambda2 onSave, MutableStateCell notes, MutableStateCell caption, int caseIndex) {
        this.onSave = onSave;
        this.notes = notes;
        this.caption = caption;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        onSave.invoke(((InputValue) notes.getValue()).getText(), ((InputValue) caption.getValue()).getText());
        return Unit.INSTANCE;
    }
}
