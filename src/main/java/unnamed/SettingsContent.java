package unnamed;

import kotlin.Unit;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;

import com.selnora.vdrscope.client.R;
import com.selnora.vdrscopepro.data.local.RoutePolicyEntity;
import com.selnora.vdrscopepro.data.local.VehicleProfileEntity;

/**
 * The role and routing sections of Settings. The Role row runs ActionRunner case 17: a snackbar
 * while the role is locked, else the role dialog. Routing settings opens ProjectSettingsContent
 * kind 1 (its tabs), or, while a profile or policy is added or opened, RoutePreferencesContent's
 * form for it. One class serves every body and action, chosen by caseIndex: composables 0 the
 * sections, 1 a label (with a second line); clicks 10 set a cell, 11 choose a role, 12 save the open
 * routing form, 13 close it, 14 the Role row.
 */
public final class SettingsContent implements ComposableContent, ClickCallback {
    static final UserRole[] ROLES = {UserRole.FIELD_WORKER, UserRole.DISPATCH, UserRole.END_USER};
    /** A new form's cells, in RoutePreferencesContent's order. */
    static final Object[] NEW_VEHICLE = {"", "CAR", "", "", "", "", "", false};
    static final Object[] NEW_POLICY = {"", false, false, false, false, false, "", false};

    public final int caseIndex;
    public final AppViewModel viewModel;
    public final Object first;
    public final Object second;
    public final Object third;

    public SettingsContent(int caseIndex, AppViewModel viewModel, Object first, Object second, Object third) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (caseIndex == 1) {
            Typography typography = (Typography) composer.consume(TypographyKey.KEY);
            DialogHelper.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0),
                    PaddingModifiers.paddingAll(ModifierCompanion.INSTANCE, second != null ? 12.0f : 0.0f));
            TextComposables.text((String) first, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.bodyMedium, composer, 0, 0, 131066);
            composer.startReplaceGroup(second != null ? 1 : 0);
            if (second != null) {
                TextComposables.text((String) second, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.bodySmall, composer, 0, 0, 131066);
            }
            composer.end(false);
            composer.end(true);
            return Unit.INSTANCE;
        }
        Context context = composer.context();
        SnackbarHostState snackbars = (SnackbarHostState) remember(composer, new SnackbarHostState());
        MutableStateCell dialog = (MutableStateCell) remember(composer, new MutableStateCell(null));
        MutableStateCell routingOpen = (MutableStateCell) remember(composer, new MutableStateCell(false));
        boolean locked = (Boolean) StateCollector.collectAsState(viewModel.roleLockedFlow.flow, composer);
        UserRole role = (UserRole) StateCollector.collectAsState(viewModel.userRoleFlow.flow, composer);

        SnackbarHost.host(snackbars, composer);
        composer.startReplaceGroup(dialog.getValue() == EditDialog.ROLE ? 1 : 0);
        if (dialog.getValue() == EditDialog.ROLE) {
            label(composer, context.getString(R.string.settings_role_choose));
            for (UserRole option : ROLES) {
                button(composer, option.name(), true, new SettingsContent(11, viewModel, option, dialog, null));
            }
            button(composer, context.getString(R.string.settings_cancel), true, new SettingsContent(10, viewModel, dialog, null, null));
        }
        composer.end(false);
        ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeKey.KEY);
        MaterialSurface.surface(new SettingsContent(14, viewModel, new MutableStateCell(locked), snackbars, dialog),
                SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), true, null, colors.surfaceVariant, 0L, 0.0f, 0.0f, null, null,
                new SettingsContent(1, viewModel, context.getString(R.string.settings_role), role.name(), null), composer, 0, 0, 0);

        boolean open = (Boolean) routingOpen.getValue();
        button(composer, context.getString(open ? R.string.settings_routing_close : R.string.settings_routing), true,
                new SettingsContent(10, viewModel, routingOpen, !open, null));
        composer.startReplaceGroup(open ? 1 : 0);
        if (open) {
            routing(composer, context);
        }
        composer.end(false);
        return Unit.INSTANCE;
    }

    /** The routing tabs, or the form of the profile or policy being added or edited. */
    private void routing(Composer composer, Context context) {
        MutableStateCell tab = (MutableStateCell) remember(composer, new MutableStateCell(0));
        MutableStateCell addVehicle = (MutableStateCell) remember(composer, new MutableStateCell(false));
        MutableStateCell vehicleSelect = (MutableStateCell) remember(composer, new MutableStateCell(null));
        MutableStateCell addPolicy = (MutableStateCell) remember(composer, new MutableStateCell(false));
        MutableStateCell policySelect = (MutableStateCell) remember(composer, new MutableStateCell(null));
        MutableStateCell filled = (MutableStateCell) remember(composer, new MutableStateCell(null));
        MutableStateCell[] vehicleCells = (MutableStateCell[]) remember(composer, cells(NEW_VEHICLE));
        MutableStateCell[] policyCells = (MutableStateCell[]) remember(composer, cells(NEW_POLICY));
        FormSaveState formState = (FormSaveState) remember(composer, new FormSaveState());
        MutableStateCell vehicles = new MutableStateCell(StateCollector.collectAsState(viewModel.vehicleProfilesFlow.flow, composer));
        MutableStateCell policies = new MutableStateCell(StateCollector.collectAsState(viewModel.routePoliciesFlow.flow, composer));
        MutableStateCell optimizer = new MutableStateCell(StateCollector.collectAsState(viewModel.routeOptimizerFlow.flow, composer));
        MutableStateCell retention = new MutableStateCell(StateCollector.collectAsState(viewModel.tripRetentionDaysFlow.flow, composer));

        Object editing = vehicleSelect.getValue() != null ? vehicleSelect.getValue() : policySelect.getValue();
        int mode = vehicleSelect.getValue() != null || Boolean.TRUE.equals(addVehicle.getValue()) ? 1
                : editing != null || Boolean.TRUE.equals(addPolicy.getValue()) ? 2 : 0;
        composer.startReplaceGroup(200 + mode);
        if (mode == 0) {
            new ProjectSettingsContent(viewModel, tab, addVehicle, vehicles, vehicleSelect, addPolicy, policies, policySelect, optimizer, retention)
                    .invoke(composer, 0);
        } else {
            boolean vehicle = mode == 1;
            MutableStateCell[] form = vehicle ? vehicleCells : policyCells;
            if (editing != null && filled.getValue() != editing) {
                fill(form, editing);
                filled.setValue(editing);
            }
            label(composer, context.getString(vehicle ? (editing != null ? R.string.settings_edit_vehicle : R.string.settings_new_vehicle)
                    : (editing != null ? R.string.settings_edit_policy : R.string.settings_new_policy)));
            new RoutePreferencesContent(form[0], form[1], form[2], form[3], form[4], form[5], form[6], form[7], vehicle ? 1 : 0).invoke(composer, 0);
            String saveError = (String) formState.getSaveError().getValue();
            composer.startReplaceGroup(saveError != null ? 1 : 0);
            if (saveError != null) {
                label(composer, saveError);
            }
            composer.end(false);
            SettingsContent close = new SettingsContent(13, viewModel, new MutableStateCell[]{addVehicle, vehicleSelect, addPolicy, policySelect, filled, formState.getSaveError()},
                    form, vehicle ? NEW_VEHICLE : NEW_POLICY);
            String id = editing instanceof VehicleProfileEntity ? ((VehicleProfileEntity) editing).getId()
                    : editing instanceof RoutePolicyEntity ? ((RoutePolicyEntity) editing).getId() : null;
            button(composer, context.getString(R.string.settings_save), !(Boolean) formState.isSaving().getValue(),
                    new SettingsContent(12, viewModel, form, close, new Object[]{formState, id, vehicle ? 0 : 1}));
            button(composer, context.getString(R.string.settings_cancel), true, close);
        }
        composer.end(false);
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 10:
                ((MutableStateCell) first).setValue(second);
                break;
            case 11:
                viewModel.setUserRole((UserRole) first);
                ((MutableStateCell) second).setValue(null);
                break;
            case 12: {
                Object[] save = (Object[]) third;
                FormSaveState formState = (FormSaveState) save[0];
                int index = (Integer) save[2];
                if (index == 0) {
                    formState.isSaving().setValue(true);
                }
                CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, null,
                        new RoutingSaveCoroutine(viewModel, formState, (MutableStateCell[]) first, (String) save[1], (ClickCallback) second, index), 3);
                break;
            }
            case 13: {
                MutableStateCell[] states = (MutableStateCell[]) first;
                states[0].setValue(false);
                states[1].setValue(null);
                states[2].setValue(false);
                states[3].setValue(null);
                states[4].setValue(null);
                states[5].setValue(null);
                Object[] initial = (Object[]) third;
                MutableStateCell[] form = (MutableStateCell[]) second;
                for (int i = 0; i < form.length; i++) {
                    form[i].setValue(initial[i]);
                }
                break;
            }
            default:
                new ActionRunner(first, ViewModelScope.of(viewModel), second, third, 17).invoke();
                break;
        }
        return Unit.INSTANCE;
    }

    /** Fills a form's cells from the profile or policy opened for edit. */
    private static void fill(MutableStateCell[] form, Object entity) {
        Object[] values;
        if (entity instanceof VehicleProfileEntity) {
            VehicleProfileEntity p = (VehicleProfileEntity) entity;
            values = new Object[]{p.getName(), text(p.getVehicleType()), text(p.getHeightMeters()), text(p.getWidthMeters()), text(p.getLengthMeters()),
                    text(p.getWeightTonnes()), text(p.getMaxSpeedKmh()), p.isDefault()};
        } else {
            RoutePolicyEntity p = (RoutePolicyEntity) entity;
            values = new Object[]{p.getName(), p.getAvoidTolls(), p.getAvoidHighways(), p.getAvoidFerries(), p.getAvoidUnpaved(), p.getAvoidLez(),
                    p.getDescription(), p.isDefault()};
        }
        for (int i = 0; i < form.length; i++) {
            form[i].setValue(values[i]);
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static MutableStateCell[] cells(Object[] initial) {
        MutableStateCell[] cells = new MutableStateCell[initial.length];
        for (int i = 0; i < initial.length; i++) {
            cells[i] = new MutableStateCell(initial[i]);
        }
        return cells;
    }

    private static Object remember(Composer composer, Object initial) {
        Object value = composer.rememberedValue();
        if (value == RememberSentinel.EMPTY) {
            value = initial;
            composer.updateRememberedValue(value);
        }
        return value;
    }

    private void label(Composer composer, String text) {
        new SettingsContent(1, viewModel, text, null, null).invoke(composer, 0);
    }

    private void button(Composer composer, String label, boolean enabled, ClickCallback onClick) {
        ButtonComposables.button(onClick, SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), enabled, null, null, null, null, null,
                new SettingsContent(1, viewModel, label, null, null), composer, 0, 504);
    }
}
