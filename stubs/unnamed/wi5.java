// Stand-in for WorkManager's internal WorkSpecDao (obfuscated wi5); only the member ActionRunner uses.
package unnamed;

import androidx.work.impl.model.WorkSpec;

public interface wi5 {
    /** The work spec with the id, or null. */
    WorkSpec c(String id);
}
