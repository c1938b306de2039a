// Stand-in for the outermost layout element of a node under the name the code uses.
package unnamed;

public class EditorState {
    /** The crop's element, when the node has one. */
    public CropState crop;
    /** The placement scope children are placed in. */
    public Object scope;
}
