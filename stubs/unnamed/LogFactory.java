// Stand-in for WorkManager's Logger.tagWithPrefix; only the member WorkerTags calls.
package unnamed;

public class LogFactory {
    public static String tagFor(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }
}
