package unnamed;

/** A new row id, as the report row takes it. */
public final class IdGen {
    private IdGen() {
    }

    public static String newId() {
        return MediaFilesKt.newId();
    }
}
