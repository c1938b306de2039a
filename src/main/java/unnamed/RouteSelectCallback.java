package unnamed;

import com.selnora.vdrscopepro.data.local.RoutePolicyEntity;

/** Opens a route policy for edit (case 1): the select state takes the policy. */
public final class RouteSelectCallback implements ClickCallback {
    public final RoutePolicyEntity policy;
    public final MutableValue selectState;
    public final int caseIndex;

    public RouteSelectCallback(RoutePolicyEntity policy, MutableValue selectState, int caseIndex) {
        this.policy = policy;
        this.selectState = selectState;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        selectState.setValue(policy);
        return UnitValue.INSTANCE;
    }
}
