// Stand-in for the Compose Material 3 type under its real name (no Compose jar is on the class path).
package androidx.compose.material3;

public interface DatePickerState {
    Long getSelectedDateMillis();
}
