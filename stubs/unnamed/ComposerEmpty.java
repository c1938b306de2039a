// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** The empty slot value under another name. */
public final class ComposerEmpty {
    public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;
    public static final EmptyMarker instance = EMPTY;
}
