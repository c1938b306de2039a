/*
 * Composes one of two parts of a project settings screen through `invoke`: a save button or a
 * scrollable tabbed settings panel. Which one is drawn depends on the `kind` set by the
 * constructor used. The ten-MutableValue constructor selects the panel, and the constructor taking
 * a context, project entity, annotation list and list selects the button. Both paths cache their
 * callbacks in the composer's remembered slots and rebuild a callback only when a captured input
 * has changed or the slot is still empty. On each pass the panel reads the selected tab and
 * composes vehicle profiles, routing policies or provider and retention settings for tab 0, 1 or
 * 2.
 */
package unnamed;

import android.content.Context;

import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.RoutePolicyEntity;
import com.selnora.vdrscopepro.data.local.VehicleProfileEntity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ProjectSettingsContent implements ComposableContent {
    // 0 draws the save button, 1 draws the tabbed settings panel
    public final int kind;
    public final AppViewModel viewModel;
    /**
     * The panel reads this as a tab index, while the button reads it as a true/false flag that
     * gates whether it is enabled.
     */
    public final MutableValue selectedTab;
    public final MutableValue onAddVehicleProfile;
    /**
     * Declared as Object because the two constructors store different types here: a List for the
     * button, and a state that the panel reads as its vehicle profiles.
     */
    public final Object items;
    public final MutableValue onVehicleProfileSelect;
    public final MutableValue onAddRoutePolicy;
    /**
     * Holds a ProjectEntity for the button; the panel reads it as the state holding the route
     * policy list.
     */
    public final Object project;
    public final MutableValue onRoutePolicySelect;
    /**
     * Holds a Context for the button; the panel reads it as the state holding the selected
     * provider name.
     */
    public final Object context;
    /**
     * Holds an AnnotationList for the button; the panel reads it as the state holding the
     * retention days text.
     */
    public final Object contentState;

    /**
     * Builds the panel variant with every state passed as a MutableValue; the panel branch of
     * invoke later casts four of them to ReadOnlyState.
     */
    public ProjectSettingsContent(AppViewModel viewModel, MutableValue selectedTab, MutableValue onAddVehicleProfile, MutableValue items,
                                  MutableValue onVehicleProfileSelect, MutableValue onAddRoutePolicy, MutableValue project,
                                  MutableValue onRoutePolicySelect, MutableValue context, MutableValue contentState) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.selectedTab = selectedTab;
        this.onAddVehicleProfile = onAddVehicleProfile;
        this.items = items;
        this.onVehicleProfileSelect = onVehicleProfileSelect;
        this.onAddRoutePolicy = onAddRoutePolicy;
        this.project = project;
        this.onRoutePolicySelect = onRoutePolicySelect;
        this.context = context;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        // Fields are copied to locals once; the type each one holds depends on kind, so the casts
        // happen inside each branch.
        int kind = this.kind;
        UnitValue unit = UnitValue.instance;
        EmptyMarker emptyMarker = EmptyMarker.INSTANCE;
        Object contentStateValue = this.contentState;
        Object contextValue = this.context;
        Object projectValue = this.project;
        Object itemsValue = this.items;
        // Any kind other than 0 falls through to the panel branch, and the two constructors only
        // ever set 0 or 1.
        switch (kind) {
            case 0:
                List list = (List) itemsValue;
                ProjectEntity projectEntity = (ProjectEntity) projectValue;
                Context context = (Context) contextValue;
                AnnotationList annotationList = (AnnotationList) contentStateValue;
                ComposerScope composerScope = (ComposerScope) composerObject;
                int flags = ((Integer) changedFlags).intValue();
                // Bit 0 of the changed flags, and whether the low two bits differ from 2, go to
                // skipping; when it returns false nothing is drawn and the composer jumps past
                // this group.
                if (composerScope.skipping(flags & 1, (flags & 3) != 2)) {
                    // The non-short-circuit | runs every changed call on every pass, so each of
                    // the four inputs is compared against its recorded value instead of stopping
                    // at the first difference.
                    boolean changed = (composerScope.changed(list) | composerScope.changedInstance(projectEntity)) | composerScope.changed(this.viewModel) | composerScope.changed(context);
                    Object rememberedValue = composerScope.rememberedValue();
                    MutableValue flagState = this.selectedTab;
                    // The save callback is rebuilt when any input changed or the slot still holds
                    // EmptyMarker, which is the case on the first composition; otherwise the
                    // cached callback from the previous pass is reused.
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = new SaveProjectCallback(this.viewModel, flagState, this.onAddVehicleProfile, this.onVehicleProfileSelect, this.onAddRoutePolicy, this.onRoutePolicySelect, annotationList, context, projectEntity, list);
                        composerScope.updateRememberedValue(rememberedValue);
                    }
                    ClickCallback clickCallback = (ClickCallback) rememberedValue;
                    // Example: with the flag false and a list of two entries the button is
                    // enabled; an empty list disables it even when the flag is false, and a true
                    // flag disables it whatever the list holds.
                    boolean enabled = !StateValues.isTrue(flagState) && !((Collection) list).isEmpty();
                    FeedbackCard.show(clickCallback, null, enabled, null, null, null, ComposableLambdas.create(1292860718, new ToggleLabelContent(
                            flagState, 4), composerScope), composerScope, 805306368, 506);
                } else {
                    composerScope.skipToGroupEnd();
                }
                // Each branch returns the shared unit instance as its only result.
                return unit;
            default:
                // The fields that hold a list, project, context and annotation list in the button
                // variant are read here as four states; a value that is not a ReadOnlyState throws
                // ClassCastException at these casts.
                ReadOnlyState vehicleProfilesState = (ReadOnlyState) itemsValue;
                ReadOnlyState routePoliciesState = (ReadOnlyState) projectValue;
                ReadOnlyState providerState = (ReadOnlyState) contextValue;
                ReadOnlyState retentionDaysState = (ReadOnlyState) contentStateValue;
                ComposerScope composer = (ComposerScope) composerObject;
                int groupFlags = ((Integer) changedFlags).intValue();
                // Applies the same skip test as the button branch.
                if (composer.skipping(groupFlags & 1, (groupFlags & 3) != 2)) {
                    ModifierCompanion modifier = ModifierCompanion.instance;
                    // The column scrolls with a scroll state kept in the composer, so the scroll
                    // position survives recomposition.
                    ModifierChain align = ScrollModifiers.scroll(ModifierFill.sized(modifier, 0.0f, 500.0f, 1), ScrollModifiers.rememberScrollState(composer), true);
                    // Children of the column are spaced 12.0f apart.
                    ColumnMeasurePolicy paddingResult = ColumnMeasure.remember(new SpacingConfig(12.0f, true, new Errors(4)), IconResource.columnAlignment, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap currentCoordinates = composer.currentCoordinates();
                    ModifierChain composed = ModifierPadding.compose(composer, align);
                    ThemeColorKey themeColorKey = ThemeKeys.colorKey;
                    // Opens the column's layout node: a new node is created while the composer is
                    // inserting and the existing one is reused otherwise; the endGroup(true) at
                    // the end of the branch closes it, and each row below repeats this open, set,
                    // close sequence.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(themeColorKey);
                    } else {
                        composer.useNode();
                    }
                    ThemeSlotKey paddingKey = ThemeKeys.paddingKey;
                    // Writes the measure policy, the current local values, the key hash, the brush
                    // and the padded modifier into the node, in that order.
                    ComposerWriter.set(paddingKey, composer, paddingResult);
                    ThemeSlotKey coordinatesKey = ThemeKeys.coordinatesKey;
                    ComposerWriter.set(coordinatesKey, composer, currentCoordinates);
                    Integer hashKeyValue = hashCode;
                    ThemeSlotKey hashKey = ThemeKeys.hashKey;
                    ComposerWriter.set(hashKey, composer, hashKeyValue);
                    ThemeBrushKey themeBrushKey = ThemeKeys.brushKey;
                    ComposerWriter.setBrush(composer, themeBrushKey);
                    ThemeSlotKey modifierKey = ThemeKeys.modifierKey;
                    ComposerWriter.set(modifierKey, composer, composed);
                    MutableValue tabState = this.selectedTab;
                    // The tab row gets the current index so it can mark the active tab, and
                    // TabIndicator gets the same state.
                    TabRows.tabRow(((Number) tabState.getValue()).intValue(), null, 0L, 0L, null, null, ComposableLambdas.create(-71384269, new TabIndicator(
                            tabState, 8), composer), composer, 1572864, 62);
                    // The index is read again after the tab row. Example: a value of 3 matches
                    // none of 0, 1 or 2 and produces only an empty replace group.
                    int tab = ((Number) tabState.getValue()).intValue();
                    AppViewModel appViewModel = this.viewModel;
                    OutboxStateParser rowArrangement = BoxAlignments.rowArrangement;
                    if (tab != 0) {
                        if (tab != 1) {
                            if (tab != 2) {
                                // Each branch has its own replace-group key, so switching tabs
                                // replaces one subtree with another instead of updating the old
                                // one in place.
                                composer.startReplaceGroup(684023289);
                                composer.endGroup(false);
                            } else {
                                // Composes the provider chips in a row spaced 4.0f apart, followed
                                // by the retention days text field.
                                composer.startReplaceGroup(683341382);
                                ListItemSection.header("Optimization Provider", null, 0L, 0L, TextColors.headerStyle, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                                RowMeasurePolicy rowPolicy = RowMeasure.state(new SpacingConfig(4.0f, true, new Errors(4)), IconResource.chipRowAlignment, composer, 6);
                                int rowHash = Long.hashCode(composer.compoundKeyHash);
                                LocalValueMap rowCoordinates = composer.currentCoordinates();
                                ModifierChain rowModifier = ModifierPadding.compose(composer, modifier);
                                composer.startNode();
                                if (composer.inserting) {
                                    composer.createNode(themeColorKey);
                                } else {
                                    composer.useNode();
                                }
                                ComposerWriter.set(paddingKey, composer, rowPolicy);
                                ComposerWriter.set(coordinatesKey, composer, rowCoordinates);
                                ComposerFooter.updateFooter(rowHash, composer, hashKey, composer, themeBrushKey);
                                ComposerWriter.set(modifierKey, composer, rowModifier);
                                composer.startReplaceGroup(-747249390);
                                // The three provider names are fixed. A chip is selected when the
                                // provider state equals its name, so at most one chip is selected,
                                // and none when the state holds another value.
                                for (String option : (List<String>) ListHelper.listOf(new String[]{"LOCAL", "MAPBOX", "SELF_HOSTED_OSRM"})) {
                                    boolean selected = StringComparer.equal((String) providerState.getValue(), option);
                                    // A chip's click callback is recreated only when the view
                                    // model or the option changed; slots are used in loop order,
                                    // so each of the three options keeps its own cached callback.
                                    boolean optionChanged = composer.changed(appViewModel) | composer.changedInstance(option);
                                    Object clickHandler = composer.rememberedValue();
                                    if (optionChanged || clickHandler == emptyMarker) {
                                        clickHandler = new OptionClick(17, appViewModel, option);
                                        composer.updateRememberedValue(clickHandler);
                                    }
                                    ClickCallback optionCallback = (ClickCallback) clickHandler;
                                    FilterChipComposable.filterChip(selected, optionCallback, ComposableLambdas.create(400692328, new ChipLabelContent(option, 21), composer), null, false, null, null, null, null, null, composer, 384, 4088);
                                }
                                // Closes the chip loop group first and then the row node, in the
                                // reverse of the order they were opened.
                                composer.endGroup(false);
                                composer.endGroup(true);
                                String retentionDays = (String) retentionDaysState.getValue();
                                boolean viewModelChanged = composer.changed(appViewModel);
                                Object retentionHandler = composer.rememberedValue();
                                if (viewModelChanged || retentionHandler == emptyMarker) {
                                    // Wraps a reference to AppViewModel.updateTripRetentionDays,
                                    // which takes one String, so text entered in the field reaches
                                    // the view model; it is rebuilt only when the view model
                                    // instance changed.
                                    retentionHandler = new RetentionDaysReference(1, appViewModel, AppViewModel.class, "updateTripRetentionDays", "updateTripRetentionDays(Ljava/lang/String;)V", 0, 0, 11);
                                    composer.updateRememberedValue(retentionHandler);
                                }
                                RetentionUpdater retentionUpdater = (RetentionUpdater) retentionHandler;
                                ModifierChain fraction = ModifierFill.fraction(modifier, 1.0f);
                                // The field shows the retention days text held by the state and
                                // spans the full width.
                                TextFieldComposable.textField(retentionDays, (InputCallback) retentionUpdater, fraction, false, null, StringResources.label, null, null, null, null, null, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536);
                                composer.endGroup(false);
                            }
                        } else {
                            // Composes a full-width row holding the header and the add button,
                            // followed by one clickable list item per route policy.
                            composer.startReplaceGroup(681498060);
                            ModifierChain fraction = ModifierFill.fraction(modifier, 1.0f);
                            RowMeasurePolicy rowPolicy = RowMeasure.state(rowArrangement, IconResource.rowAlignment, composer, 54);
                            int rowHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap rowCoordinates = composer.currentCoordinates();
                            ModifierChain rowModifier = ModifierPadding.compose(composer, fraction);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(themeColorKey);
                            } else {
                                composer.useNode();
                            }
                            ComposerWriter.set(paddingKey, composer, rowPolicy);
                            ComposerWriter.set(coordinatesKey, composer, rowCoordinates);
                            ComposerFooter.updateFooter(rowHash, composer, hashKey, composer, themeBrushKey);
                            ComposerWriter.set(modifierKey, composer, rowModifier);
                            ListItemSection.header("Routing Policies", null, 0L, 0L, TextColors.headerStyle, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                            Object addHandler = composer.rememberedValue();
                            // This handler checks only for EmptyMarker, so it is built on the
                            // first pass and reused on every later pass.
                            if (addHandler == emptyMarker) {
                                addHandler = new ClickForwarder(this.onAddRoutePolicy, 29);
                                composer.updateRememberedValue(addHandler);
                            }
                            ActionButton.run((ClickCallback) addHandler, null, false, null, null, StringResources.addPolicy, composer, 1572870, 62);
                            // Closes the header row, so the list items that follow sit directly in
                            // the column.
                            composer.endGroup(true);
                            // An empty list draws only the header row and the add button.
                            List routePolicies = (List) routePoliciesState.getValue();
                            MutableValue policySelectState = this.onRoutePolicySelect;
                            Iterator iterator = routePolicies.iterator();
                            while (iterator.hasNext()) {
                                RoutePolicyEntity routePolicyEntity = (RoutePolicyEntity) iterator.next();
                                // An item's select callback is rebuilt only when its entity
                                // instance differs from the one recorded at the same position on
                                // the previous pass.
                                boolean policyChanged = composer.changedInstance(routePolicyEntity);
                                Object selectHandler = composer.rememberedValue();
                                if (policyChanged || selectHandler == emptyMarker) {
                                    selectHandler = new RouteSelectCallback(routePolicyEntity, policySelectState, 1);
                                    composer.updateRememberedValue(selectHandler);
                                }
                                // The cached callback makes the whole list item clickable.
                                ModifierChain clickableModifier = CardModifiers.clickable(modifier, false, null, (ClickCallback) selectHandler, 15);
                                // The three RouteItemContent lambdas share the entity and differ
                                // only in the index passed; ItemActions also receives the view
                                // model and the selection state.
                                ListItems.listItem(ComposableLambdas.create(1679843491, new RouteItemContent(routePolicyEntity, 2), composer), clickableModifier,
                                        ComposableLambdas.create(-582229376, new RouteItemContent(routePolicyEntity, 0), composer),
                                        ComposableLambdas.create(-1336253665, new RouteItemContent(routePolicyEntity, 1), composer),
                                        ComposableLambdas.create(-2090277954, new ItemActions(routePolicyEntity, appViewModel, policySelectState, 27), composer), null, composer, 224262, 452);
                            }
                            composer.endGroup(false);
                        }
                    } else {
                        // Mirrors the routing tab for vehicle profiles: a header row with an add
                        // button, then one clickable list item per profile, each with a select
                        // callback cached per entity.
                        composer.startReplaceGroup(680034333);
                        ModifierChain fraction = ModifierFill.fraction(modifier, 1.0f);
                        RowMeasurePolicy rowPolicy = RowMeasure.state(rowArrangement, IconResource.rowAlignment, composer, 54);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap rowCoordinates = composer.currentCoordinates();
                        ModifierChain rowModifier = ModifierPadding.compose(composer, fraction);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(themeColorKey);
                        } else {
                            composer.useNode();
                        }
                        ComposerWriter.set(paddingKey, composer, rowPolicy);
                        ComposerWriter.set(coordinatesKey, composer, rowCoordinates);
                        ComposerFooter.updateFooter(rowHash, composer, hashKey, composer, themeBrushKey);
                        ComposerWriter.set(modifierKey, composer, rowModifier);
                        ListItemSection.header("Vehicle Profiles", null, 0L, 0L, TextColors.headerStyle, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                        Object addHandler = composer.rememberedValue();
                        if (addHandler == emptyMarker) {
                            addHandler = new ClickForwarder(this.onAddVehicleProfile, 27);
                            composer.updateRememberedValue(addHandler);
                        }
                        ActionButton.run((ClickCallback) addHandler, null, false, null, null, StringResources.addVehicle, composer, 1572870, 62);
                        composer.endGroup(true);
                        List vehicleProfiles = (List) vehicleProfilesState.getValue();
                        MutableValue profileSelectState = this.onVehicleProfileSelect;
                        Iterator iterator = vehicleProfiles.iterator();
                        while (iterator.hasNext()) {
                            VehicleProfileEntity vehicleProfileEntity = (VehicleProfileEntity) iterator.next();
                            boolean profileChanged = composer.changedInstance(vehicleProfileEntity);
                            Object selectHandler = composer.rememberedValue();
                            if (profileChanged || selectHandler == emptyMarker) {
                                selectHandler = new VehicleSelectCallback(vehicleProfileEntity, profileSelectState, 1);
                                composer.updateRememberedValue(selectHandler);
                            }
                            ModifierChain clickableModifier = CardModifiers.clickable(modifier, false, null, (ClickCallback) selectHandler, 15);
                            ListItems.listItem(ComposableLambdas.create(609242128, new VehicleItemContent(vehicleProfileEntity, 0), composer), clickableModifier,
                                    ComposableLambdas.create(-795540013, new VehicleItemContent(vehicleProfileEntity, 1), composer),
                                    ComposableLambdas.create(1599510804, new VehicleItemContent(vehicleProfileEntity, 2), composer),
                                    ComposableLambdas.create(-300405675, new ItemActions(vehicleProfileEntity, appViewModel, profileSelectState, 28), composer), null, composer, 224262, 452);
                        }
                        composer.endGroup(false);
                    }
                    // Closes the column node opened before the tab row; it must stay balanced with
                    // that startNode.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }

    public ProjectSettingsContent(AppViewModel viewModel, MutableValue selectedTab, MutableValue onAddVehicleProfile,
                                  MutableValue onVehicleProfileSelect, MutableValue onAddRoutePolicy, MutableValue onRoutePolicySelect,
                                  AnnotationList contentState, Context context, ProjectEntity project, List items) {
        this.kind = 0;
        this.items = items;
        this.project = project;
        this.viewModel = viewModel;
        this.context = context;
        this.selectedTab = selectedTab;
        this.onAddVehicleProfile = onAddVehicleProfile;
        this.contentState = contentState;
        this.onVehicleProfileSelect = onVehicleProfileSelect;
        this.onAddRoutePolicy = onAddRoutePolicy;
        this.onRoutePolicySelect = onRoutePolicySelect;
    }
}
