// Stand-in for WorkManager's internal WorkForegroundUpdater (obfuscated bi5); only the members ActionRunner uses.
package unnamed;

public class bi5 {
    /** The processor that runs the work. */
    public pq3 b;
    /** The work spec DAO (wi5). */
    public Object c;
}
