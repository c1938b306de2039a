// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** TextStyle under another name. */
public interface TextStyleHolder {
}
