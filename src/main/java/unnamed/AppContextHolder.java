package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.selnora.vdrscopepro.VdrScopeApplication;

/**
 * The view model base: the application, the coroutine scope that ends with the view model, the
 * repository under the name the Kotlin readers use, and the assignment search text.
 */
public class AppContextHolder extends AndroidViewModel {
    ScopeHandle scopeHandle;

    /** The assignee search text; the assignment summary matches field workers' assignments by it. */
    public final MutableFlowState searchQuery = StateFlows.create("");

    /** The entitlement gate's answer; nothing restricts access in this build, so it stays null. */
    public final MutableFlowState accessState = StateFlows.create(null);

    public AppContextHolder(Application application) {
        super(application);
    }

    /** Tells the user that access is restricted (accessState is RestrictedAccess); the gate is not in this build. */
    public void showAccessRestricted() {
        throw new UnsupportedOperationException("The access gate is not in this build");
    }

    /** The application, as the report job reads it. */
    public final android.content.Context getContext() {
        return getApplication();
    }

    /** The application's one repository (the view model's prefs). */
    public final FieldDataRepository getDataRepository() {
        return ((VdrScopeApplication) getApplication()).getContainer().repository();
    }

    /** The repository under the name the capture code reads. */
    public final FieldDataRepository getMediaRepository() {
        return getDataRepository();
    }

    /** The application, as the capture code reads it. */
    public final Application getApp() {
        return getApplication();
    }
}
