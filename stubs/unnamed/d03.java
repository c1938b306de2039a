// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/**
 * The empty-slot marker's type under its R8 name (EmptyMarker); LocationTracker also makes one
 * with a kind, as R8 gave a DI getter's value the same name.
 */
public class d03 {
    public d03() {
    }

    public d03(int kind) {
    }
}
