// Stand-in for the Compose text field value (R8-merged, chosen by an int) under the names the code uses.
package unnamed;

/** Case 4: a text field value (text with its packed selection). */
public final class Scheduler {
    public final int kind;
    public final Object selection;
    public final String text;

    public Scheduler(int kind, Object selection, String text) {
        this.kind = kind;
        this.selection = selection;
        this.text = text;
    }
}
