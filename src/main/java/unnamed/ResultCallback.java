package unnamed;

/**
 * Receives the outcome of a view-model call: the value, or a Failure as its entry. Implementers
 * override onResult, or onSuccess and onFailure (ConfigHolder); each reaches the other.
 */
public interface ResultCallback {
    default void onResult(Outcome outcome) {
        if (outcome.getEntry() instanceof Failure) {
            onFailure(((Failure) outcome.getEntry()).exception);
        } else {
            onSuccess(outcome.getEntry());
        }
    }

    default void onSuccess(Object value) {
        onResult(new Outcome(value));
    }

    default void onFailure(Throwable error) {
        onResult(new Outcome(new Failure(error)));
    }
}
