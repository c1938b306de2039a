/*
 * Two typed constructors store a route policy or a vehicle profile in one Object field. caseIndex
 * decides at composition how it is cast back: 27 means a route policy, any other value a vehicle
 * profile. Invoking draws one action button labelled with the localized edit string. Its click
 * callback is built fresh on each composition and hands the entity and selectState to the matching
 * select callback with that callback's own case 1.
 */
package unnamed;

import com.selnora.vdrscope.client.R;
import com.selnora.vdrscopepro.data.local.RoutePolicyEntity;
import com.selnora.vdrscopepro.data.local.VehicleProfileEntity;

/** A settings card's trailing action: an Edit button that opens the route policy (case 27) or vehicle profile (case 28) for edit. */
public final class ItemActions implements ComposableContent {
    public final Object entity;
    public final AppViewModel viewModel;
    public final MutableValue selectState;
    public final int caseIndex;

    public ItemActions(RoutePolicyEntity policy, AppViewModel viewModel, MutableValue selectState, int caseIndex) {
        this((Object) policy, viewModel, selectState, caseIndex);
    }

    public ItemActions(VehicleProfileEntity profile, AppViewModel viewModel, MutableValue selectState, int caseIndex) {
        this((Object) profile, viewModel, selectState, caseIndex);
    }

    private ItemActions(Object entity, AppViewModel viewModel, MutableValue selectState, int caseIndex) {
        this.entity = entity;
        this.viewModel = viewModel;
        this.selectState = selectState;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A mismatch between caseIndex and the constructor used throws ClassCastException here,
        // e.g. a vehicle profile paired with case 27.
        ClickCallback edit = caseIndex == 27 ? new RouteSelectCallback((RoutePolicyEntity) entity, selectState, 1)
                : new VehicleSelectCallback((VehicleProfileEntity) entity, selectState, 1);
        ActionButton.run(edit, null, true, null, null, new ChipLabelContent(StringResources.get(R.string.settings_edit, (ComposerCore) composer), 20),
                (ComposerCore) composer, 0, 0);
        return UnitValue.INSTANCE;
    }
}
