// Stand-in for ML Kit's per-module event logger; ML Kit logging is not in this build, so there is none.
package unnamed;

public final class EventLoggers {
    public static EventLogger forModule(String module) {
        return null;
    }
}
