// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The value of a slot nothing has been remembered in yet. */
public final class EmptyMarker implements d03, SlotMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
