// Stand-in for an R8-merged holder of small helpers (ids, string building) under the code's name.
package unnamed;

public final class ComposerUpdater {
    private ComposerUpdater() {
    }

    /** A new random row id, as the repository makes them. */
    public static String newId() {
        return MediaFilesKt.newId();
    }

    /** Appends the value and a closing character, as a data class's toString ends. */
    public static String appendValue(StringBuilder text, float value, char end) {
        return text.append(value).append(end).toString();
    }
}
