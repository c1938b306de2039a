package unnamed;

/** The branding panel's logo buttons (4 change, 5 add): the picker is launched for an image. */
public final class CallbackAdapter implements ClickCallback {
    public final InputLauncher callbacks;
    public final int caseIndex;

    public CallbackAdapter(InputLauncher callbacks, int caseIndex) {
        this.callbacks = callbacks;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        callbacks.request("image/*");
        return kotlin.Unit.INSTANCE;
    }
}
