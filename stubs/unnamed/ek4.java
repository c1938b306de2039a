// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A snapshot state list under its R8 name. */
public interface ek4 extends StateList<Object> {
}
