package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.selnora.vdrscopepro.VdrScopeApplication;

/**
 * The view model base: the application, the coroutine scope that ends with the view model, the
 * application's repository, and the assignment search text.
 */
public class AppContextHolder extends AndroidViewModel {
    ScopeHandle scopeHandle;

    /** The assignee search text; the assignment summary matches field workers' assignments by it. */
    public final MutableFlowState searchQuery = StateFlows.create("");

    /** The entitlement gate's answer: RestrictedAccess while billing is not entitled (AppViewModel sets it from billing). */
    public ProgressFlowView accessState = StateFlows.create(null);

    /** What the user is told when the gate stops an action; the root shows it while it is not blank. */
    public final MutableStateCell accessMessage = new MutableStateCell("");

    /** The report run's status: a ProgressUpdate while it runs, then ReportGenerated, ReportCancelled or ReportFailed. */
    public final MutableStateCell reportStatus = new MutableStateCell(null);

    public AppContextHolder(Application application) {
        super(application);
    }

    /** Tells the user that access is restricted (accessState is RestrictedAccess). */
    public void showAccessRestricted() {
        accessMessage.setValue(ACCESS_RESTRICTED);
    }

    public static final String ACCESS_RESTRICTED = "Access restricted: report cards need an active subscription.";

    /** The application as a Context. */
    public final android.content.Context getContext() {
        return getApplication();
    }

    /** The application's one repository (the view model's prefs). */
    public final FieldDataRepository getDataRepository() {
        return ((VdrScopeApplication) getApplication()).getContainer().repository();
    }

    /** The application. */
    public final Application getApp() {
        return getApplication();
    }
}
