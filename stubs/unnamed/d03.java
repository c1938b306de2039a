// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The empty-slot marker's type under its R8 name (EmptyMarker). */
public interface d03 {
}
