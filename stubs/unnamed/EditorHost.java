// Stand-in for a layout node's modifier chain under the name the code uses.
package unnamed;

public class EditorHost {
    public EditorHost chain;
    /** The outermost element of the chain (an EditorState). */
    public Object outer;
}
