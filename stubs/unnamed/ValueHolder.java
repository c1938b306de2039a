// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** An int state under the editor panel's name. */
public interface ValueHolder extends ji3 {
}
