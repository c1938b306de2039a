/*
 * Holds the WorkManager log tag made by prefixing WorkerFactory.
 */
package unnamed;

import androidx.work.Logger;

public abstract class WorkerTags {
    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");
}
