// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A float state under the editor panel's name. */
public interface ItemStore extends ii3 {
}
