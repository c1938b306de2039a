// Stand-in for Play Billing's BillingFlowParams (R8-merged, the int picks the case); only the members ConfigHolder sets.
package unnamed;

import java.util.ArrayList;

public class FlowParams {
    public final int kind;
    public boolean hasPackageName;
    public UpdateOptions updateOptions;
    public ArrayList extraParams;
    public FixedList products;

    public FlowParams(int kind) {
        this.kind = kind;
    }
}
