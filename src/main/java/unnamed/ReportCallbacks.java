package unnamed;

/** A launcher: request(input) starts what it launches (a permission request, dictation) with the input. */
public interface ReportCallbacks {
    void request(String input);
}
