// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A snapshot state list (mutableStateListOf): the editor's marks and their undo and redo stacks. */
public interface MutableStateList extends StateList<Object> {
}
