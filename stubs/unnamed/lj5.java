// Stand-in for WorkManager's internal WorkerWrapper (obfuscated lj5); only the member ActionRunner uses.
package unnamed;

import androidx.work.impl.model.WorkSpec;

public class lj5 {
    /** The work spec it runs. */
    public WorkSpec a;
}
