// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The type of the empty-slot value. */
public interface SlotMarker {
}
