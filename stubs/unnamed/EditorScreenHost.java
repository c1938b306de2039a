// Stand-in for the evidence editor's screen host; only the member ConfigHolder calls.
package unnamed;

public class EditorScreenHost {
    /** The outcome for the given state; the editor's resolution is not in this build. */
    public Outcome resolve(Object state) {
        throw new UnsupportedOperationException("not in this build");
    }
}
