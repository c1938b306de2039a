// Stand-in for a layout node of the UI layer; only the members ConfigHolder and CanvasSpec use.
package unnamed;

public class EditorScreenHost {
    /** The node's modifier chain. */
    public EditorHost editorHost;

    /** The outcome for the given state; the editor's resolution is not in this build. */
    public Outcome resolve(Object state) {
        throw new UnsupportedOperationException("not in this build");
    }
}
