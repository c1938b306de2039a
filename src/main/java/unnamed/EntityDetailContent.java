/*
 * Renders one of two entity cards as a composable lambda, choosing the branch by switchId, which
 * only the constructors set. The media-asset case hands everything to EntityDetailLayout.render.
 * The site case builds a column holding a header row of badges, the site name, an address row,
 * optional GPS text, a divider and a footer row with action buttons. The two cases give some
 * fields different roles: viewModel carries a callback in the media case and an AppViewModel in
 * the site case. Nested layouts open and close in strict order, and each conditional branch keeps
 * its a0 and p(false) calls paired.
 */
package unnamed;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class EntityDetailContent implements ComposableFunction2 {
    /**
     * A value of 0 selects the media-asset card and any other value selects the site card; the
     * constructors set only 0 or 1.
     */
    public final int switchId;
    /**
     * Holds a MediaAssetEntity when switchId is 0 and a SiteEntity otherwise; d casts it without
     * checking.
     */
    public final Object entity;
    public final boolean highlighted;
    /**
     * Holds onEditImage in the media case, cast to pv1, and onEdit in the site case, cast to rv1.
     */
    public final KotlinFunction onEdit;
    /**
     * Holds onOpen in the media case and onActivate in the site case.
     */
    public final KotlinFunction onOpen;
    public final boolean current;
    /**
     * Holds the onNotes callback in the media case and the AppViewModel in the site case, whose
     * prefs field supplies the member id.
     */
    public final Object viewModel;

    /**
     * obj is cast to tx1 and obj2 to Integer, and both branches return UnitValue.INSTANCE.
     */
    @Override
    public final Object d(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                MediaAssetEntity mediaAssetEntity = (MediaAssetEntity) this.entity;
                pv1 onOpen = (pv1) this.onOpen;
                pv1 onNotes = (pv1) this.viewModel;
                pv1 onEditImage = (pv1) this.onEdit;
                tx1 composer = (tx1) obj;
                ((Integer) obj2).intValue();
                // The argument order differs from the field order: onOpen, highlighted and current
                // come first, then the notes and edit-image callbacks.
                EntityDetailLayout.render(mediaAssetEntity, onOpen, this.highlighted, this.current, onNotes, onEditImage, composer, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            default:
                SiteEntity siteEntity = (SiteEntity) this.entity;
                rv1 onActivate = (rv1) this.onOpen;
                // Only prefs is taken from the view model; its member id later decides whether the
                // second action button appears.
                FieldDataRepository fieldDataRepository = ((AppViewModel) this.viewModel).prefs;
                rv1 onEdit = (rv1) this.onEdit;
                tx1 composer2 = (tx1) obj;
                int changed = (Integer) obj2;
                // The second argument is false only when bits 0 and 1 of changed equal 2. For
                // example, changed 6 gives 6 & 3 = 2 and so false, while changed 1 gives true.
                // When S returns false, only V runs and nothing below is emitted.
                if (composer2.S(changed & 1, (changed & 3) != 2)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    // The 12 passed through al6.g applies to the outer column alone; child rows
                    // start again from the bare modifier or their own width modifier.
                    h03 paddedModifier = al6.g(modifier, 12.0F);
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnComposables.columnMeasurePolicy(Arrangement.TOP, Alignment.START, composer2, 0);
                    // Every layout node repeats this sequence: hash field T, take the map from l()
                    // and the modifier from fu7.c, call d0, choose k(nodeFactory) or m0 by field
                    // S, then push the policy, locals, key hash and modifier through the rp0
                    // setters in that order.
                    int currentCompoundKeyHash = Long.hashCode(composer2.T);
                    uk3 currentCompositionLocalMap = composer2.l();
                    h03 materializeModifier = fu7.c(composer2, paddedModifier);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    // The same node factory and setters are reused for every nested row below.
                    lq0 nodeFactory = rp0.b;
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.m0();
                    }
                    mf setMeasurePolicy = rp0.f;
                    ja6.c(setMeasurePolicy, composer2, columnMeasurePolicy);
                    mf setCompositionLocals = rp0.e;
                    ja6.c(setCompositionLocals, composer2, currentCompositionLocalMap);
                    Integer keyHash = currentCompoundKeyHash;
                    mf setCompositeKeyHash = rp0.g;
                    ja6.c(setCompositeKeyHash, composer2, keyHash);
                    ComposerModifier applyCompositeKeyHash = rp0.h;
                    ja6.b(composer2, applyCompositeKeyHash);
                    mf setModifier = rp0.d;
                    ja6.c(setModifier, composer2, materializeModifier);
                    // The header row has 6-unit spacing and centred items: the source surface and
                    // badge, an optional check surface, a weight spacer and an optional site
                    // surface.
                    h03 headerModifier = ih4.e(modifier, 1.0F);
                    Alignment.Vertical verticalAlignment = Alignment.CENTER_VERTICALLY;
                    RowMeasurePolicy headerMeasurePolicy = RowComposables.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new AlignmentFunction(4)), verticalAlignment, composer2, 54);
                    int currentCompoundKeyHash2 = Long.hashCode(composer2.T);
                    uk3 currentCompositionLocalMap2 = composer2.l();
                    h03 materializeModifier2 = fu7.c(composer2, headerModifier);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.m0();
                    }
                    ja6.c(setMeasurePolicy, composer2, headerMeasurePolicy);
                    ja6.c(setCompositionLocals, composer2, currentCompositionLocalMap2);
                    // From the header row on, the key hash goes through
                    // Outlines.applyCompositeKeyHash instead of the separate ja6.c and ja6.b calls
                    // used for the column.
                    Outlines.applyCompositeKeyHash(currentCompoundKeyHash2, composer2, setCompositeKeyHash, composer2, applyCompositeKeyHash);
                    ja6.c(setModifier, composer2, materializeModifier2);
                    long withAlpha = zk0.b(0.12F, ec8.a(composer2).f);
                    MaterialSurface.surface(null, RoundedCornerShapes.roundedCornerShape(4.0F), withAlpha, 0L, 0.0F, 0.0F, BorderStroke.of(0.6F, zk0.b(0.35F, ec8.a(composer2).f)), ContentIcons.SOURCE_ICON, composer2, 12582912, 57);
                    // SourceBadges.show receives the raw source string, the same value later
                    // compared with LOCAL.
                    SourceBadges.show(siteEntity.getSource(), composer2, 0);
                    // Both branches open with a0 under their own key and close with p(false), so
                    // the pairing holds even when a branch emits nothing.
                    if (this.highlighted) {
                        composer2.a0(-1371317941);
                        long highlightColor = ec8.a(composer2).l;
                        MaterialSurface.surface(null, RoundedCornerShapes.roundedCornerShape(6.0F), highlightColor, 0L, 0.0F, 0.0F, null, ContentIcons.CHECK_ICON, composer2, 12582912, 121);
                        composer2.p(false);
                    } else {
                        composer2.a0(-1370390235);
                        composer2.p(false);
                    }
                    // f is fixed at 1.0, so the check passes and the spacer gets weight 1.0; only
                    // an infinite weight would be clamped to Float.MAX_VALUE.
                    float f = 1.0f;
                    if (!(f > 0.0d)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    SpacerComposables.spacer(composer2, new WeightModifier(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true));
                    if (this.current) {
                        composer2.a0(-1370093751);
                        long siteColor = ec8.a(composer2).a;
                        MaterialSurface.surface(null, RoundedCornerShapes.roundedCornerShape(10.0F), siteColor, 0L, 0.0F, 0.0F, null, ContentIcons.SITE_ICON, composer2, 12582912, 121);
                        composer2.p(false);
                    } else {
                        composer2.a0(-1368364571);
                        composer2.p(false);
                    }
                    // Closes the header row; the column stays open until the final p(true).
                    composer2.p(true);
                    SpacerComposables.spacer(composer2, ih4.g(modifier, 6.0F));
                    // hy4.b receives the name with titleWeight and colour q; the same titleWeight
                    // later styles the Current Field Site text.
                    String name = siteEntity.getName();
                    TextStyle textStyleHolder = ec8.b(composer2).i;
                    TextWeight titleWeight = TextWeight.SEMI_BOLD;
                    hy4.b(name, null, ec8.a(composer2).q, 0L, titleWeight, 0L, null, 0L, 0, false, 2, 0, textStyleHolder, composer2, 1572864, 24576, 114618);
                    SpacerComposables.spacer(composer2, ih4.g(modifier, 4.0F));
                    // The address row is top-aligned with 4-unit spacing and holds a place icon
                    // and the address text.
                    Alignment.Vertical addressAlignment = Alignment.TOP;
                    RowMeasurePolicy addressMeasurePolicy = RowComposables.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new AlignmentFunction(4)), addressAlignment, composer2, 54);
                    int currentCompoundKeyHash3 = Long.hashCode(composer2.T);
                    uk3 currentCompositionLocalMap3 = composer2.l();
                    h03 materializeModifier3 = fu7.c(composer2, modifier);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.m0();
                    }
                    ja6.c(setMeasurePolicy, composer2, addressMeasurePolicy);
                    ja6.c(setCompositionLocals, composer2, currentCompositionLocalMap3);
                    Outlines.applyCompositeKeyHash(currentCompoundKeyHash3, composer2, setCompositeKeyHash, composer2, applyCompositeKeyHash);
                    ja6.c(setModifier, composer2, materializeModifier3);
                    k82 addressIcon = FilledIcons.place();
                    h03 addressIconModifier = al6.k(ih4.o(modifier, 14.0F), 0.0F, 2.0F, 0.0F, 0.0F, 13);
                    long addressIconTint;
                    // The icon tint follows current: colour a for the current site and colour s
                    // otherwise. The p(false) after the branch closes whichever a0 ran.
                    if (this.current) {
                        composer2.a0(-1113201509);
                        addressIconTint = ec8.a(composer2).a;
                    } else {
                        composer2.a0(-1113200252);
                        addressIconTint = ec8.a(composer2).s;
                    }
                    composer2.p(false);
                    IconComposables.icon(addressIcon, null, addressIconModifier, addressIconTint, composer2, 432, 0);
                    // A null or blank address, such as one holding only spaces, shows the fallback
                    // text. The same check runs again below to choose the text colour.
                    String address = NullableStrings.isNullOrBlank(siteEntity.getAddress()) ? "No address recorded" : siteEntity.getAddress();
                    TextStyle textStyleHolder2 = ec8.b(composer2).l;
                    long addressColor;
                    if (!NullableStrings.isNullOrBlank(siteEntity.getAddress())) {
                        composer2.a0(-1113186652);
                        addressColor = ec8.a(composer2).s;
                    } else {
                        composer2.a0(-1113184570);
                        // The fallback text gets colour s passed with 0.6 to zk0.b, while a
                        // recorded address uses plain colour s.
                        addressColor = zk0.b(0.6F, ec8.a(composer2).s);
                    }
                    composer2.p(false);
                    hy4.b(address, null, addressColor, 0L, null, 0L, null, 0L, 0, false, 2, 0, textStyleHolder2, composer2, 0, 24576, 114682);
                    // Closes the address row.
                    composer2.p(true);
                    // GPS text appears only when both coordinates are non-null, so a site with a
                    // latitude but no longitude shows none.
                    if (siteEntity.getLatitude() != null && siteEntity.getLongitude() != null) {
                        composer2.a0(-252704766);
                        SpacerComposables.spacer(composer2, ih4.g(modifier, 3.0F));
                        // %.5f rounds to five decimals in the default locale, so 48.1234567
                        // becomes 48.12346, and a locale that uses a comma decimal mark prints
                        // 48,12346. With longitude 11.5755, the pieces read GPS: 48.12346,
                        // 11.57550.
                        String str = Outlines.concat("GPS: ",
                                String.format("%.5f", Arrays.copyOf(new Object[]{siteEntity.getLatitude()}, 1)), ", ",
                                String.format("%.5f", Arrays.copyOf(new Object[]{siteEntity.getLongitude()}, 1)));
                        TextStyle textStyleHolder3 = ec8.b(composer2).o;
                        long fontSize = TextUnits.sp(10);
                        long withAlpha2 = zk0.b(0.85F, ec8.a(composer2).a);
                        TextWeight gpsWeight = TextWeight.MEDIUM;
                        hy4.b(str, al6.k(modifier, 18.0F, 0.0F, 0.0F, 0.0F, 14), withAlpha2, fontSize, gpsWeight, 0L, null, 0L, 0, false, 0, 0, textStyleHolder3, composer2, 1597488, 0, 130984);
                        composer2.p(false);
                    } else {
                        composer2.a0(-251990743);
                        composer2.p(false);
                    }
                    // An 8-unit spacer, a divider coloured from B with 0.4, and a 4-unit spacer
                    // separate the body from the footer.
                    SpacerComposables.spacer(composer2, ih4.g(modifier, 8.0F));
                    DividerComposables.horizontalDivider(null, 0.0F, zk0.b(0.4F, ec8.a(composer2).B), composer2, 0, 3);
                    SpacerComposables.spacer(composer2, ih4.g(modifier, 4.0F));
                    // The footer row is start-arranged and centred. It holds the status area, a
                    // weight spacer, then one or two icon buttons.
                    h03 footerModifier = ih4.e(modifier, 1.0F);
                    RowMeasurePolicy footerMeasurePolicy = RowComposables.rowMeasurePolicy(Arrangement.START, verticalAlignment, composer2, 48);
                    int currentCompoundKeyHash4 = Long.hashCode(composer2.T);
                    uk3 currentCompositionLocalMap4 = composer2.l();
                    h03 materializeModifier4 = fu7.c(composer2, footerModifier);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(nodeFactory);
                    } else {
                        composer2.m0();
                    }
                    ja6.c(setMeasurePolicy, composer2, footerMeasurePolicy);
                    ja6.c(setCompositionLocals, composer2, currentCompositionLocalMap4);
                    Outlines.applyCompositeKeyHash(currentCompoundKeyHash4, composer2, setCompositeKeyHash, composer2, applyCompositeKeyHash);
                    ja6.c(setModifier, composer2, materializeModifier4);
                    // A current site gets a nested badge row with an icon and the Current Field
                    // Site text; any other site gets the hint text alone, with no extra row.
                    if (this.current) {
                        composer2.a0(1740839756);
                        RowMeasurePolicy badgeMeasurePolicy = RowComposables.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new AlignmentFunction(4)), verticalAlignment, composer2, 54);
                        int currentCompoundKeyHash5 = Long.hashCode(composer2.T);
                        uk3 currentCompositionLocalMap5 = composer2.l();
                        h03 materializeModifier5 = fu7.c(composer2, modifier);
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.m0();
                        }
                        ja6.c(setMeasurePolicy, composer2, badgeMeasurePolicy);
                        ja6.c(setCompositionLocals, composer2, currentCompositionLocalMap5);
                        Outlines.applyCompositeKeyHash(currentCompoundKeyHash5, composer2, setCompositeKeyHash, composer2, applyCompositeKeyHash);
                        ja6.c(setModifier, composer2, materializeModifier5);
                        k82 badgeIcon = FilledIcons.checkCircle();
                        long badgeTint = ec8.a(composer2).a;
                        IconComposables.icon(badgeIcon, null, ih4.o(modifier, 14.0F), badgeTint, composer2, 432, 0);
                        TextStyle textStyleHolder4 = ec8.b(composer2).o;
                        hy4.b("Current Field Site", null, ec8.a(composer2).a, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, textStyleHolder4, composer2, 1572870, 0, 131002);
                        // Closes the badge row first, then the a0 group around it; the inner node
                        // must close before its group.
                        composer2.p(true);
                        composer2.p(false);
                    } else {
                        composer2.a0(1742082298);
                        TextStyle textStyleHolder4 = ec8.b(composer2).o;
                        hy4.b("Tap card to activate site", null, zk0.b(0.7F, ec8.a(composer2).s), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleHolder4, composer2, 6, 0, 131066);
                        composer2.p(false);
                    }
                    // This is the same fixed weight of 1.0 as in the header row.
                    if (!(f > 0.0d)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    SpacerComposables.spacer(composer2, new WeightModifier(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true));
                    composer2.a0(1744019085);
                    composer2.p(false);
                    // Using | rather than || makes both f calls run every time; with ||, a true
                    // first result would skip the second f call.
                    boolean actionChanged = composer2.f(onActivate) | composer2.f(siteEntity);
                    Object action = composer2.P();
                    d03 empty = yp0.a;
                    // A new SiteCallback with index 0 is built and passed to j0 when either f call
                    // returned true or P returned the yp0.a value. Otherwise the object from P is
                    // reused, so the button keeps the same callback.
                    if (actionChanged || action == empty) {
                        action = new SiteCallback(onActivate, siteEntity, 0);
                        composer2.j0(action);
                    }
                    IconButtonComposables.iconButton((pv1) action, ih4.o(modifier, 28.0F), false, null, null, ContentIcons.ACTION_ICON, composer2, 1572912, 60);
                    // The second action is offered to the site's creator, or for local sites without a creator.
                    if (!NullableStrings.isNullOrBlank(fieldDataRepository.getMemberId()) && Intrinsics.areEqual(siteEntity.getCreatedBy(), fieldDataRepository.getMemberId())
                            || Intrinsics.areEqual(siteEntity.getSource(), "LOCAL") && NullableStrings.isNullOrBlank(siteEntity.getCreatedBy())) {
                        // && binds tighter than ||. A member id m1 matching createdBy m1 shows the
                        // button, and so does source LOCAL with a null or blank creator. A blank
                        // member id with any other source hides it. Intrinsics.areEqual treats two
                        // nulls as equal, and the blank-id test keeps a null member id from
                        // matching a null creator.
                        composer2.a0(1745018959);
                        boolean ownerActionChanged = composer2.f(onEdit) | composer2.f(siteEntity);
                        Object ownerAction = composer2.P();
                        if (ownerActionChanged || ownerAction == empty) {
                            // Index 1 and onEdit set this callback apart from the activate one,
                            // and it follows the same rebuild rule.
                            ownerAction = new SiteCallback(onEdit, siteEntity, 1);
                            composer2.j0(ownerAction);
                        }
                        IconButtonComposables.iconButton((pv1) ownerAction, ih4.o(modifier, 28.0F), false, null, null, ContentIcons.OWNER_ACTION_ICON, composer2, 1572912, 60);
                        composer2.p(false);
                    } else {
                        composer2.a0(1745785837);
                        composer2.p(false);
                    }
                    // Closes the footer row, then the outer column, in that order.
                    composer2.p(true);
                    composer2.p(true);
                } else {
                    // Reached when S returned false, so this call emits no card content.
                    composer2.V();
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * The site-card constructor sets switchId to 1 and stores onActivate in onOpen and the view
     * model in viewModel.
     */
    public EntityDetailContent(SiteEntity siteEntity, boolean highlighted, boolean current, rv1 onActivate, AppViewModel viewModel, rv1 onEdit, i33 form, i33 confirm) {
        this.switchId = 1;
        this.entity = siteEntity;
        this.highlighted = highlighted;
        this.current = current;
        this.onOpen = onActivate;
        this.viewModel = viewModel;
        this.onEdit = onEdit;
    }

    /**
     * The media-card constructor sets switchId to 0 and stores onNotes in viewModel and
     * onEditImage in onEdit.
     */
    public EntityDetailContent(MediaAssetEntity mediaAssetEntity, pv1 onOpen, boolean highlighted, boolean current, pv1 onNotes, pv1 onEditImage, int caseIndex) {
        this.switchId = 0;
        this.entity = mediaAssetEntity;
        this.onOpen = onOpen;
        this.highlighted = highlighted;
        this.current = current;
        this.viewModel = onNotes;
        this.onEdit = onEditImage;
    }
}
