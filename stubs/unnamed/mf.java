// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A setter key under its R8 name (ComposerFieldKey). */
public interface mf {
}
