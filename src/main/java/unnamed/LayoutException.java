package unnamed;

/** A report layout that no writer knows (kotlin's NoWhenBranchMatchedException). */
public final class LayoutException extends IllegalStateException {
    public LayoutException(int kind) {
        super("Unknown report layout");
    }
}
