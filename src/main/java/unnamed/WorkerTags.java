package unnamed;

public abstract class WorkerTags {
    /**
     * The tag is computed once, when the class is first initialized.
     */
    public static final String TAG = LogFactory.tagFor("WorkerFactory");
}
