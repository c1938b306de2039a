/*
 * Draws a Dictate button and also serves as that button's click handler, so one object holds both
 * the button's content and its action; the click asks the launcher for dictation.
 */
package unnamed;

import kotlin.Unit;

/** The notes field's dictation button (case 3): starts the dictation launcher. */
public final class CallbackContent implements ComposableContent, ClickCallback {
    public final InputLauncher launcher;
    public final int caseIndex;

    public CallbackContent(InputLauncher launcher, int caseIndex) {
        this.launcher = launcher;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes itself as the click target, so a tap on this button runs invoke() below.
        ButtonComposables.button(this, null, true, null, null, null, null, null, new ChipLabelContent("Dictate", 0), (ComposerCore) composer, 0, 504);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        launcher.request("Dictate notes");
        return Unit.INSTANCE;
    }
}
