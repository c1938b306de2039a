// Stand-in for the Compose Material 3 type under its real name (no Compose jar is on the class path).
package androidx.compose.material3;

/** The host that shows snackbars; the code only passes it on. */
public class SnackbarHostState {
}
