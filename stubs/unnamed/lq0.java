// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A node factory under its R8 name (ComposerSlot). */
public interface lq0 {
}
