// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** MutableState under its R8 name (MutableStateCell). */
public interface i33 extends MutableValue {
}
