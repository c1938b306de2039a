package unnamed;

import com.selnora.vdrscopepro.data.local.VehicleProfileEntity;

/** Opens a vehicle profile for edit (case 1): the select state takes the profile. */
public final class VehicleSelectCallback implements ClickCallback {
    public final VehicleProfileEntity profile;
    public final MutableValue selectState;
    public final int caseIndex;

    public VehicleSelectCallback(VehicleProfileEntity profile, MutableValue selectState, int caseIndex) {
        this.profile = profile;
        this.selectState = selectState;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        selectState.setValue(profile);
        return UnitValue.INSTANCE;
    }
}
