package unnamed;

/** Receives the outcome of a view-model call: the value, or a Failure as its entry. */
public interface ResultCallback {
    void onResult(Outcome outcome);
}
