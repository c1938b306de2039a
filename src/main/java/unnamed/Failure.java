package unnamed;

/** A failed outcome's entry: the exception the work ended with. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
