// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** PaddingValues under its R8 name. */
public interface tg3 {
}
