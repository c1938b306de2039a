// Stand-in for the Compose UI type under its real name (no Compose jar is on the class path).
package androidx.compose.ui.text;

/** A selection or cursor range in a text. */
public class TextRange {
    public final int start;
    public final int end;

    public TextRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
