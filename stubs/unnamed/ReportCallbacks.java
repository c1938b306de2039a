// Stand-in for androidx.activity.result.ActivityResultLauncher under the name the code uses.
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** An activity-result launcher (permission request, picker): request launches it with its input. */
public final class ReportCallbacks {
    public final ActivityResultLauncher<Object> launcher;

    public ReportCallbacks(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public void request(Object input) {
        launcher.launch(input);
    }
}
