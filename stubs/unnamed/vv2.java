// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A box's measure policy under its R8 name. */
public interface vv2 {
}
