// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A snapshot state list under the editor panel's name. */
public interface EventChannel extends MutableStateList {
}
