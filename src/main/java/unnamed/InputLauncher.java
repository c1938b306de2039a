package unnamed;

/** A launcher: request(input) starts what it launches (a permission request, dictation) with the input. */
public interface InputLauncher {
    void request(String input);
}
