// Stand-in for WorkManager's internal WorkGenerationalId (obfuscated mg6), with WorkSpec's generationalId() as its static a.
package unnamed;

import androidx.work.impl.model.WorkSpec;

public class mg6 {
    /** The work spec id. */
    public final String a;
    /** The generation. */
    public final int b;

    public mg6(String workSpecId, int generation) {
        this.a = workSpecId;
        this.b = generation;
    }

    public static mg6 a(WorkSpec workSpec) {
        return new mg6(workSpec.id, workSpec.getGeneration());
    }
}
