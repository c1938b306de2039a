// Stand-in for an R8-merged holder of small helpers (ids, string building) under the code's name.
package unnamed;

public final class ComposerUpdater {
    private ComposerUpdater() {
    }

    /** A new random row id, as the repository makes them. */
    public static String newId() {
        return MediaFilesKt.newId();
    }
}
