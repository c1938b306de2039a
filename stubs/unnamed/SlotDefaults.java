// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Composer.Companion: a is the value of an empty slot. */
public final class SlotDefaults {
    public static final SlotMarker a = EmptyMarker.INSTANCE;
}
