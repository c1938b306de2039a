// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Composer.Companion under its R8 name: a is the value of an empty slot. */
public final class yp0 {
    public static final EmptyMarker a = EmptyMarker.INSTANCE;
}
