// Stand-in for WorkManager's internal WorkForegroundUpdater; only the members ActionRunner uses.
package unnamed;

public class WorkForegroundUpdater {
    /** The processor that runs the work. */
    public WorkProcessor processor;
    /** The work spec DAO (a WorkSpecDao). */
    public Object workSpecDao;
}
