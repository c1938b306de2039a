/*
 * Renders one of two scrollable forms into a composer from eight shared state cells. Variant 0
 * builds a route policy form: a name field, five switches, a description field and a default
 * switch. Any other variant builds a vehicle profile form: a name field, a heading, a row of
 * vehicle chips, five text fields and a default switch. Each pass either composes the form or
 * skips it, depending on the changed flags. Change callbacks are kept in the composer's remembered
 * slots and are built again only when a slot still holds the empty sentinel.
 */
package unnamed;

import java.util.List;

public final class RoutePreferencesContent implements ComposableContent {
    /** 0 renders the route policy form, any other value the vehicle profile form. */
    public final int variant;
    /**
     * Holds the name text as a String in both forms.
     */
    public final MutableStateCell nameState;
    /**
     * A Boolean in the policy form; in the profile form it holds the selected vehicle type as a
     * String.
     */
    public final MutableStateCell avoidTolls;
    /**
     * A Boolean in the policy form; a String shown in a text field in the profile form, as are
     * avoidFerries, avoidUnpaved and avoidLez.
     */
    public final MutableStateCell avoidHighways;
    public final MutableStateCell avoidFerries;
    public final MutableStateCell avoidUnpaved;
    public final MutableStateCell avoidLez;
    /**
     * Holds a String in both forms.
     */
    public final MutableStateCell descriptionState;
    /**
     * Holds a Boolean in both forms.
     */
    public final MutableStateCell defaultPolicy;

    public RoutePreferencesContent(MutableStateCell nameState, MutableStateCell avoidTolls, MutableStateCell avoidHighways, MutableStateCell avoidFerries, MutableStateCell avoidUnpaved, MutableStateCell avoidLez, MutableStateCell descriptionState, MutableStateCell defaultPolicy, int variant) {
        this.variant = variant;
        this.nameState = nameState;
        this.avoidTolls = avoidTolls;
        this.avoidHighways = avoidHighways;
        this.avoidFerries = avoidFerries;
        this.avoidUnpaved = avoidUnpaved;
        this.avoidLez = avoidLez;
        this.descriptionState = descriptionState;
        this.defaultPolicy = defaultPolicy;
    }

    /**
     * Always returns UnitValue.INSTANCE. composer must be a ComposerTool and changed an Integer,
     * or the casts throw ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        // Sentinel that each getRemembered result is compared with; a callback is built and stored
        // only while its slot still holds it.
        Object empty = ComposerEmpty.EMPTY;
        switch (variant) {
            case 0: {
                ComposerTool s = (ComposerTool) composer;
                int changedFlags = (Integer) changed;
                // Bit 0 and the low two bits of changed decide: changed 2 passes 0 and false,
                // changed 3 passes 1 and true, and changed 0 passes 0 and true. When shouldCompose
                // answers false, the whole form is skipped.
                if (s.shouldCompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The column scrolls vertically, and ColumnScopeSpec spaces its children by
                    // 8.0f.
                    ModifierChain scrollModifier = ScrollModifiers.scroll(ColorCompanion.INSTANCE, ScrollModifiers.rememberScrollState(s), true);
                    ColumnPolicy measurePolicy = ColumnPolicies.columnPolicy(new ColumnScopeSpec(8.0f, true, new Assertions(4)), AlignmentPresets.columnAlignment, s, 6);
                    int keyHash = Long.hashCode(s.keyHash);
                    ComposerScope currentLocals = s.currentLocals();
                    ModifierChain materializedModifier = LayoutModifierFactory.materialize(s, scrollModifier);
                    NodeFactory nodeFactory = ComposerKeys.nodeFactory;
                    // Opens the column node. The final end(true) must match it, and every child
                    // below is emitted between the two.
                    s.startNode();
                    // A new node is created while inserting; otherwise the existing node is
                    // reused. In both cases the setters below write the current policy, locals,
                    // key hash and modifier into it.
                    if (s.inserting) {
                        s.createNode(nodeFactory);
                    } else {
                        s.reuseNode();
                    }
                    ComposerSetter.set(ComposerKeys.setMeasurePolicy, s, measurePolicy);
                    ComposerSetter.set(ComposerKeys.setLocals, s, currentLocals);
                    ComposerSetter.set(ComposerKeys.setKeyHash, s, keyHash);
                    ComposerSetter.apply(s, ComposerKeys.applyKeyHash);
                    ComposerSetter.set(ComposerKeys.setModifier, s, materializedModifier);
                    String str = (String) nameState.getValue();
                    ModifierChain fillModifier = ModifierCompanion.fillWidth(ColorCompanion.INSTANCE, 1.0f);
                    // Once a writer is stored, the slot no longer holds EMPTY, so later passes
                    // reuse that writer instead of building a new one.
                    Object deferred = s.getRemembered();
                    if (deferred == empty) {
                        // The number passed to FormFieldWriter differs for every field: 0 to 7 in this
                        // form and 8 to 14 in the profile form.
                        deferred = new FormFieldWriter(nameState, 0);
                        s.setRemembered(deferred);
                    }
                    TextFieldComposable.textField(str, (Deferred) deferred, fillModifier, false, null, StringResources.policyNameLabel, null, null, null, null, null, null, null, null, true, 0, 0, null, null, s, 1573296, 12582912, 8257464);
                    // In this form the avoid* cells must hold Booleans; another type throws
                    // ClassCastException, and null fails on unboxing.
                    boolean checked = (Boolean) avoidTolls.getValue();
                    Object callback = s.getRemembered();
                    if (callback == empty) {
                        callback = new FormFieldWriter(avoidTolls, 1);
                        s.setRemembered(callback);
                    }
                    // Each switch follows the same read, remember, render order, so the remembered
                    // slots are taken in a fixed sequence on every pass.
                    DialogHelper.switchRow("Avoid tolls", "Exclude toll roads from routes", checked, (Deferred) callback, s, 3126);
                    boolean checked2 = (Boolean) avoidHighways.getValue();
                    Object callback2 = s.getRemembered();
                    if (callback2 == empty) {
                        callback2 = new FormFieldWriter(avoidHighways, 2);
                        s.setRemembered(callback2);
                    }
                    DialogHelper.switchRow("Avoid highways", "Prefer surface streets", checked2, (Deferred) callback2, s, 3126);
                    boolean checked3 = (Boolean) avoidFerries.getValue();
                    Object callback3 = s.getRemembered();
                    if (callback3 == empty) {
                        callback3 = new FormFieldWriter(avoidFerries, 3);
                        s.setRemembered(callback3);
                    }
                    DialogHelper.switchRow("Avoid ferries", "No ferry segments", checked3, (Deferred) callback3, s, 3126);
                    boolean checked4 = (Boolean) avoidUnpaved.getValue();
                    Object callback4 = s.getRemembered();
                    if (callback4 == empty) {
                        callback4 = new FormFieldWriter(avoidUnpaved, 4);
                        s.setRemembered(callback4);
                    }
                    DialogHelper.switchRow("Avoid unpaved", "Stay on asphalt", checked4, (Deferred) callback4, s, 3126);
                    boolean checked5 = (Boolean) avoidLez.getValue();
                    Object callback5 = s.getRemembered();
                    if (callback5 == empty) {
                        callback5 = new FormFieldWriter(avoidLez, 5);
                        s.setRemembered(callback5);
                    }
                    DialogHelper.switchRow("Avoid LEZ", "Low emission zones (Advisory)", checked5, (Deferred) callback5, s, 3126);
                    // The description text is the last text field in this form.
                    String str2 = (String) descriptionState.getValue();
                    ModifierChain fillModifier2 = ModifierCompanion.fillWidth(ColorCompanion.INSTANCE, 1.0f);
                    Object deferred2 = s.getRemembered();
                    if (deferred2 == empty) {
                        deferred2 = new FormFieldWriter(descriptionState, 6);
                        s.setRemembered(deferred2);
                    }
                    TextFieldComposable.textField(str2, (Deferred) deferred2, fillModifier2, false, null, StringResources.policyDescriptionLabel, null, null, null, null, null, null, null, null, false, 0, 2, null, null, s, 1573296, 805306368, 7864248);
                    // Read as a Boolean, just as in the profile form.
                    boolean checked6 = (Boolean) defaultPolicy.getValue();
                    Object callback6 = s.getRemembered();
                    if (callback6 == empty) {
                        callback6 = new FormFieldWriter(defaultPolicy, 7);
                        s.setRemembered(callback6);
                    }
                    DialogHelper.switchRow("Default policy", "Apply to all new routes", checked6, (Deferred) callback6, s, 3126);
                    // Closes the column node opened by startNode.
                    s.end(true);
                } else {
                    // Skips the column and all its children for this pass.
                    s.skipRest();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Profile form: the column setup is the same as in variant 0, but the node setters
                // are kept in locals so that the chip row below can reuse them.
                ComposerTool s = (ComposerTool) composer;
                int changedFlags = (Integer) changed;
                if (s.shouldCompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ModifierChain scrollModifier = ScrollModifiers.scroll(ColorCompanion.INSTANCE, ScrollModifiers.rememberScrollState(s), true);
                    ColumnPolicy measurePolicy = ColumnPolicies.columnPolicy(new ColumnScopeSpec(8.0f, true, new Assertions(4)), AlignmentPresets.columnAlignment, s, 6);
                    int keyHash = Long.hashCode(s.keyHash);
                    ComposerScope currentLocals = s.currentLocals();
                    ModifierChain materializedModifier = LayoutModifierFactory.materialize(s, scrollModifier);
                    NodeFactory nodeFactory = ComposerKeys.nodeFactory;
                    s.startNode();
                    if (s.inserting) {
                        s.createNode(nodeFactory);
                    } else {
                        s.reuseNode();
                    }
                    NodeSetter setMeasurePolicy = ComposerKeys.setMeasurePolicy;
                    ComposerSetter.set(setMeasurePolicy, s, measurePolicy);
                    NodeSetter setLocals = ComposerKeys.setLocals;
                    ComposerSetter.set(setLocals, s, currentLocals);
                    NodeSetter setKeyHash = ComposerKeys.setKeyHash;
                    ComposerSetter.set(setKeyHash, s, keyHash);
                    NodeAction applyKeyHash = ComposerKeys.applyKeyHash;
                    ComposerSetter.apply(s, applyKeyHash);
                    NodeSetter setModifier = ComposerKeys.setModifier;
                    ComposerSetter.set(setModifier, s, materializedModifier);
                    String str = (String) nameState.getValue();
                    ModifierChain fillModifier = ModifierCompanion.fillWidth(ColorCompanion.INSTANCE, 1.0f);
                    Object deferred = s.getRemembered();
                    if (deferred == empty) {
                        deferred = new FormFieldWriter(nameState, 8);
                        s.setRemembered(deferred);
                    }
                    TextFieldComposable.textField(str, (Deferred) deferred, fillModifier, false, null, StringResources.profileNameLabel, null, null, null, null, null, null, null, null, true, 0, 0, null, null, s, 1573296, 12582912, 8257464);
                    // The heading takes its style from the value read through
                    // s.consume(LocalTypography.local), which must be a TypographySet.
                    TextComposable.text("Vehicle Type", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographySet) s.consume(LocalTypography.local)).sectionTitleStyle, s, 6, 0, 131070);
                    // The chips get their own node nested in the column; the scroll flag is false
                    // here, where the column passed true.
                    ModifierChain rowScrollModifier = ScrollModifiers.scroll(ColorCompanion.INSTANCE, ScrollModifiers.rememberScrollState(s), false);
                    RowMeasurePolicy rowPolicy = BoxLayouts.rowPolicy(new ColumnScopeSpec(8.0f, true, new Assertions(4)), AlignmentPresets.rowAlignment, s, 6);
                    int rowKeyHash = Long.hashCode(s.keyHash);
                    ComposerScope rowLocals = s.currentLocals();
                    ModifierChain rowModifier = LayoutModifierFactory.materialize(s, rowScrollModifier);
                    // Opens the row inside the still-open column; the end(true) after the chip
                    // loop closes it, before the column's own end(true) at the bottom.
                    s.startNode();
                    if (s.inserting) {
                        s.createNode(nodeFactory);
                    } else {
                        s.reuseNode();
                    }
                    ComposerSetter.set(setMeasurePolicy, s, rowPolicy);
                    ComposerSetter.set(setLocals, s, rowLocals);
                    // The row's key hash goes through ComposerUpdater.updateKeyHash rather than
                    // the set-and-apply pair used for the column.
                    ComposerUpdater.updateKeyHash(rowKeyHash, s, setKeyHash, s, applyKeyHash);
                    ComposerSetter.set(setModifier, s, rowModifier);
                    // The group wraps the chip loop and is closed by end(false) once every chip is
                    // emitted.
                    s.startGroup(1069531786);
                    // Four fixed vehicle types, one chip each, emitted in this order.
                    for (String vehicle : (List<String>) CollectionHelpers.listOf(new String[]{"CAR", "VAN", "LIGHT_TRUCK", "HEAVY_TRUCK"})) {
                        // In this form avoidTolls must hold a String naming the selected type; a
                        // chip shows as selected only when that string equals its own type.
                        boolean selected = ObjectEquality.areEqual((String) avoidTolls.getValue(), vehicle);
                        // Unlike the other callbacks, the chip callback is also rebuilt when
                        // s.changed reports a different vehicle for this position, so each
                        // ChipCallback stays tied to the type it is drawn for.
                        boolean vehicleChanged = s.changed(vehicle);
                        Object onClick = s.getRemembered();
                        if (vehicleChanged || onClick == empty) {
                            onClick = new ChipCallback(vehicle, avoidTolls, 3);
                            s.setRemembered(onClick);
                        }
                        // The label is a composable lambda around ChipLabelContent for the same
                        // vehicle.
                        FilterChipComposable.filterChip(selected, (Action) onClick, ComposableLambdas.lambda(-1674412541, new ChipLabelContent(vehicle, 20), s), null, false, null, null, null, null, null, s, 384, 4088);
                    }
                    // end(false) closes the group and end(true) closes the row node, in reverse of
                    // startNode followed by startGroup.
                    s.end(false);
                    s.end(true);
                    // Here the cell is read as a String for a text field; a Boolean would throw
                    // ClassCastException.
                    String str4 = (String) avoidHighways.getValue();
                    ModifierChain fillModifier4 = ModifierCompanion.fillWidth(ColorCompanion.INSTANCE, 1.0f);
                    Object deferred4 = s.getRemembered();
                    if (deferred4 == empty) {
                        deferred4 = new FormFieldWriter(avoidHighways, 9);
                        s.setRemembered(deferred4);
                    }
                    TextFieldComposable.textField(str4, (Deferred) deferred4, fillModifier4, false, null, StringResources.firstProfileFieldLabel, null, null, null, null, null, null, null, null, false, 0, 0, null, null, s, 1573296, 0, 8388536);
                    String str5 = (String) avoidFerries.getValue();
                    ModifierChain fillModifier5 = ModifierCompanion.fillWidth(ColorCompanion.INSTANCE, 1.0f);
                    Object deferred5 = s.getRemembered();
                    if (deferred5 == empty) {
                        deferred5 = new FormFieldWriter(avoidFerries, 10);
                        s.setRemembered(deferred5);
                    }
                    TextFieldComposable.textField(str5, (Deferred) deferred5, fillModifier5, false, null, StringResources.secondProfileFieldLabel, null, null, null, null, null, null, null, null, false, 0, 0, null, null, s, 1573296, 0, 8388536);
                    String str6 = (String) avoidUnpaved.getValue();
                    ModifierChain fillModifier6 = ModifierCompanion.fillWidth(ColorCompanion.INSTANCE, 1.0f);
                    Object deferred6 = s.getRemembered();
                    if (deferred6 == empty) {
                        deferred6 = new FormFieldWriter(avoidUnpaved, 11);
                        s.setRemembered(deferred6);
                    }
                    TextFieldComposable.textField(str6, (Deferred) deferred6, fillModifier6, false, null, StringResources.thirdProfileFieldLabel, null, null, null, null, null, null, null, null, false, 0, 0, null, null, s, 1573296, 0, 8388536);
                    String str7 = (String) avoidLez.getValue();
                    ModifierChain fillModifier7 = ModifierCompanion.fillWidth(ColorCompanion.INSTANCE, 1.0f);
                    Object deferred7 = s.getRemembered();
                    if (deferred7 == empty) {
                        deferred7 = new FormFieldWriter(avoidLez, 12);
                        s.setRemembered(deferred7);
                    }
                    TextFieldComposable.textField(str7, (Deferred) deferred7, fillModifier7, false, null, StringResources.fourthProfileFieldLabel, null, null, null, null, null, null, null, null, false, 0, 0, null, null, s, 1573296, 0, 8388536);
                    // The description text is again the last text field.
                    String str8 = (String) descriptionState.getValue();
                    ModifierChain fillModifier8 = ModifierCompanion.fillWidth(ColorCompanion.INSTANCE, 1.0f);
                    Object deferred8 = s.getRemembered();
                    if (deferred8 == empty) {
                        deferred8 = new FormFieldWriter(descriptionState, 13);
                        s.setRemembered(deferred8);
                    }
                    TextFieldComposable.textField(str8, (Deferred) deferred8, fillModifier8, false, null, StringResources.fifthProfileFieldLabel, null, null, null, null, null, null, null, null, false, 0, 0, null, null, s, 1573296, 0, 8388536);
                    // Read as a Boolean, as in the policy form.
                    boolean checked7 = (Boolean) defaultPolicy.getValue();
                    Object callback7 = s.getRemembered();
                    if (callback7 == empty) {
                        callback7 = new FormFieldWriter(defaultPolicy, 14);
                        s.setRemembered(callback7);
                    }
                    DialogHelper.switchRow("Default profile", "Use for all new routes", checked7, (Deferred) callback7, s, 3126);
                    // Closes the column; the row was already closed above.
                    s.end(true);
                } else {
                    // Skips the column, the row and all their children for this pass.
                    s.skipRest();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
