// Stand-in for Google Play Billing (the entitlement check): it always answers unpaid.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The billing state and the store that keeps the onboarding flag. The state starts and stays
 * UNPAID; only test code sets EntitledState through state.
 */
public final class BillingManager {
    public static final Object UNPAID = "UNPAID";

    public final SharedPreferences store;
    public final MutableFlowState state = StateFlows.create(UNPAID);
    public final ProgressFlowView stateFlow = new ProgressFlowView(state);

    public BillingManager(Context context) {
        this.store = context.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE);
    }
}
