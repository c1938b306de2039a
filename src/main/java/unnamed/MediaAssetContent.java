/*
 * Emits Compose UI for media assets and option lists. The constructor that is called fixes which
 * branch invoke will later run. Each constructor spreads its six arguments over state and field0
 * to field4 in its own order, and the matching branch of invoke casts them back in that order, so
 * a field's meaning depends on caseIndex. Every branch calls composer.V and emits nothing when
 * composer.S returns false. Click and change handlers are read back with composer.P and rebuilt
 * and stored with j0 only when a change check reports true or the slot holds the emptySlot marker.
 */
package unnamed;

import android.content.Context;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

// One class backs four composable lambdas; caseIndex selects which one invoke renders.
public final class MediaAssetContent implements ComposeLambda3 {
    /**
     * Only ever 0, 1, 2 or 3, since each constructor sets a constant and the field is final.
     * Invoke sends 3 to its default branch.
     */
    public final int caseIndex;

    /**
     * The one cell that every branch uses. Branch 1 edits it as the notes text, and branches 0, 2
     * and 3 capture it in the handlers or content they build.
     */
    public final MutableStateCell state;
    /**
     * field0 to field4 are untyped, so any change to a constructor's assignment order must be
     * matched by the casts in its branch, or invoke throws ClassCastException.
     */
    public final Object field0;
    public final Object field1;
    public final Object field2;
    public final Object field3;
    public final Object field4;


    /**
     * Edit-form branch. mutableStateCell becomes the notes state and mutableStateCell2 the caption
     * state, and branch 1 reads them in that order.
     */
    public MediaAssetContent(
            MediaAssetEntity mediaAssetEntity,
            MutableStateCell mutableStateCell,
            InputLauncher reportCallback,
            MutableStateCell mutableStateCell2,
            ClickCallback clickCallback,
            ComposeLambda2 composableContent
    ) {
        this.caseIndex = 1;
        this.field0 = mediaAssetEntity;
        this.state = mutableStateCell;
        this.field1 = reportCallback;
        this.field2 = mutableStateCell2;
        this.field3 = clickCallback;
        this.field4 = composableContent;
    }

    /**
     * Share-menu branch. Unlike the other constructors, it places the entity in field1 and the
     * view model in field0, and branch 2 casts them the same way.
     */
    public MediaAssetContent(
            MediaAssetEntity mediaAssetEntity,
            Context context,
            AppViewModel appViewModel,
            MutableStateCell mutableStateCell,
            MutableStateCell mutableStateCell2,
            MutableStateCell mutableStateCell3
    ) {
        this.caseIndex = 2;
        this.field1 = mediaAssetEntity;
        this.field2 = context;
        this.field0 = appViewModel;
        this.state = mutableStateCell;
        this.field3 = mutableStateCell2;
        this.field4 = mutableStateCell3;
    }

    /**
     * Option-list branch, run by the default case of invoke. The deferred arguments become the
     * select handler and the trailing action for each item.
     */
    public MediaAssetContent(
            List list,
            ComposableContent deferred,
            MutableStateCell mutableStateCell,
            ComposableContent deferred2,
            MutableStateCell mutableStateCell2,
            MutableStateCell mutableStateCell3
    ) {
        this.caseIndex = 3;
        this.field0 = list;
        this.field1 = deferred;
        this.state = mutableStateCell;
        this.field2 = deferred2;
        this.field3 = mutableStateCell2;
        this.field4 = mutableStateCell3;
    }

    /**
     * Lazy-list branch. Here the third state goes into state, and the first two go into field2 and
     * field3, which branch 0 reads as ReadOnlyState.
     */
    public MediaAssetContent(
            AppViewModel appViewModel,
            TaskScope coroutineScope,
            MutableStateCell mutableStateCell,
            MutableStateCell mutableStateCell2,
            MutableStateCell mutableStateCell3,
            RoleHolder role
    ) {
        this.caseIndex = 0;
        this.field0 = appViewModel;
        this.field1 = coroutineScope;
        this.field2 = mutableStateCell;
        this.field3 = mutableStateCell2;
        this.state = mutableStateCell3;
        this.field4 = role;
    }


    /**
     * Each branch casts receiver to its scope, obj to ComposerImpl and changedFlags to Integer,
     * and returns kotlin.Unit.INSTANCE. A wrong runtime type throws ClassCastException, and a null
     * changedFlags throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object receiver, Object obj, Object changedFlags) {
        // Compared by identity with what composer.P returns. A match means no handler is stored
        // yet, so one is built and stored.
        SlotMarker emptySlot = SlotDefaults.a;
        switch (this.caseIndex) {
            case 0: {
                ItemScope itemScope = (ItemScope) receiver;
                ComposerImpl composer = (ComposerImpl) obj;
                int paramFlags = (Integer) changedFlags;
                // Dereferences the scope, so a null receiver fails here with NullPointerException
                // before anything is emitted.
                itemScope.getClass();
                // When neither bit 2 nor bit 4 (mask 6) is set, one of them is added: 4 if
                // composer.f reports true for the scope, otherwise 2. For example, flags 0 with f
                // true become 4.
                if ((paramFlags & 6) == 0) {
                    paramFlags |= composer.f(itemScope) ? 4 : 2;
                }
                // The second argument is false only when the flags masked by 19 equal 18. Flags 18
                // or 50 give false, while flags 19 or 20 give true. On false the else branch runs
                // composer.V.
                if (composer.S(paramFlags & 1, (paramFlags & 19) != 18)) {

                    final AppViewModel viewModel = (AppViewModel) this.field0;
                    final TaskScope scope = (TaskScope) this.field1;
                    final ReadOnlyState firstState = (ReadOnlyState) this.field2;
                    final ReadOnlyState secondState = (ReadOnlyState) this.field3;
                    final RoleHolder role = (RoleHolder) this.field4;

                    ModifierChain modifier = PaddingModifiers.f(ModifierCompanion.c, itemScope);
                    PaddingSpec contentPadding = PaddingModifiers.c(0.0f, 0.0f, 0.0f, 24.0f, 7);
                    // Uses | rather than || so all four checks always run. If any reports true, or
                    // the slot is empty, a new ListItemsContent replaces the stored one.
                    boolean changed = composer.h(viewModel) | composer.h(scope) | composer.f(firstState) | composer.f(secondState);
                    Object content = composer.P();
                    if (changed || content == emptySlot) {
                        // this.state and role are captured but not checked above, so a change to
                        // only those two reuses the stored content.
                        content = new ListItemsContent(
                                viewModel,
                                scope,
                                this.state,
                                role,
                                firstState,
                                secondState
                        );
                        composer.j0(content);
                    }
                    LazyListLayout.a(modifier, null, contentPadding, null, null, null, false, null, (ComposableContent) content, composer, 384, 506);
                } else {
                    composer.V();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ColumnScope itemScope = (ColumnScope) receiver;
                ComposerImpl composer = (ComposerImpl) obj;
                final int paramFlags = (Integer) changedFlags;
                itemScope.getClass();
                // Masks 17 and 16 here: the second argument is false only when bit 16 is set and
                // bit 1 is clear, as with flags 16 or 48. Unlike branch 0, no scope bits are added
                // first.
                if (composer.S(paramFlags & 1, (paramFlags & 17) != 16)) {

                    final ColorCompanion colorCompanion = ColorCompanion.b;
                    final MediaAssetEntity entity = (MediaAssetEntity) this.field0;
                    final InputLauncher reportCallbacks = (InputLauncher) this.field1;
                    final MutableStateCell captionState = (MutableStateCell) this.field2;
                    final ClickCallback cancelCallback = (ClickCallback) this.field3;
                    final ComposeLambda2 saveCallback = (ComposeLambda2) this.field4;

                    ModifierChain modifier = PaddingModifiers.g(colorCompanion, 18.0f);

                    ComposableSpec bottomStart = AlignmentPresets.N;
                    // Each layout node in this branch repeats the same sequence: compute its
                    // policy, hash composer.T, read composer.l and compose the modifier, then call
                    // d0, call k(constructor) or m0 depending on composer.S, and finally set the
                    // f, e, g, h and d entries.
                    ColumnLayoutPolicy measurePolicy = RememberFunctions.a(BoxAlignments.c, bottomStart, composer, 48);
                    int currentCompositeKeyHash = Long.hashCode(composer.T);
                    uk3 currentCompositeLocalMap = composer.l();
                    ModifierChain composedModifier = LayoutModifierFactory.c(composer, modifier);

                    ColorTokens.o.getClass();

                    ComposerSlot constructor = ComposerKeys.b;
                    // Three d0 calls open nodes in this branch, and three p(true) calls close
                    // them: one after the image, and two at the end. Adding or removing a node
                    // must keep that count matched.
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }

                    ComposerSetter.c(ComposerKeys.f, composer, measurePolicy);
                    ComposerSetter.c(ComposerKeys.e, composer, currentCompositeLocalMap);
                    ComposerSetter.c(ComposerKeys.g, composer, Integer.valueOf(currentCompositeKeyHash));
                    ComposerSetter.b(composer, ComposerKeys.h);
                    ComposerSetter.c(ComposerKeys.d, composer, composedModifier);

                    TextStyleHolder textStyle = ((TypographyScale) composer.j(LocalTypography.a)).h;
                    TextComposable.b("Edit Evidence Notes & Caption", null, 0L, 0L, TextColors.D, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572870, 0, 131006);

                    SpacerLayout.a(composer, ModifierCompanion.g(colorCompanion, 12));

                    ModifierChain modifier1 = BorderModifier.a(ModifierCompanion.g(ModifierCompanion.e(colorCompanion, 1.0f), 150.0f), PaddingDp.a(8.0f));
                    BoxLayoutPolicy boxPolicy = ClipBox.d(AlignmentPresets.n, false);
                    int currentCompositeKeyHash1 = Long.hashCode(composer.T);
                    uk3 currentCompositeLocalMap1 = composer.l();
                    ModifierChain composedModifier1 = LayoutModifierFactory.c(composer, modifier1);

                    // Opens the box around the image. The p(true) right after FileImage closes it
                    // before the next spacer.
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }

                    ComposerSetter.c(ComposerKeys.f, composer, boxPolicy);
                    ComposerSetter.c(ComposerKeys.e, composer, currentCompositeLocalMap1);
                    ComposerUpdater.v(
                            currentCompositeKeyHash1,
                            composer,
                            ComposerKeys.g,
                            composer,
                            ComposerKeys.h
                    );
                    ComposerSetter.c(ComposerKeys.d, composer, composedModifier1);

                    // new File throws NullPointerException if getFilePath returns null.
                    FileImage.a(new File(entity.getFilePath()), null, ModifierCompanion.c, ScaleModes.a, 0f, composer, 1573296, 1976);
                    composer.p(true);

                    SpacerLayout.a(composer, ModifierCompanion.g(colorCompanion, 12));

                    // The notes field edits this.state and the caption field edits field2, so the
                    // order of the edit-form constructor's two state arguments decides which field
                    // is which.
                    final MutableStateCell notesState = this.state;
                    InputValue notesValue = (InputValue) notesState.getValue();
                    ModifierChain notesModifier = ModifierCompanion.e(colorCompanion, 1.0f);
                    CornerShape notesShape = PaddingDp.a(8.0f);
                    // Unlike the save handler, this one has no change check and is built only when
                    // the slot holds emptySlot. The caption handler below follows the same rule.
                    Object onNotesChange = composer.P();
                    if (onNotesChange == emptySlot) {
                        onNotesChange = new StateUpdateAction(notesState, 7);
                        composer.j0(onNotesChange);
                    }
                    ComposableContent notesCallback = (ComposableContent) onNotesChange;
                    ThemeSpec notesLabel = ComposableLambdas.b(169481002, new CallbackContent(reportCallbacks, 3), composer);
                    TextFieldComposable.a(notesValue, notesCallback, notesModifier, false, null, MediaComposables.notes, null, notesLabel, null, false, null, null, null, false, 0, 3, notesShape, null, composer, 806879664, 805306368, 5766584);
                    SpacerLayout.a(composer, ModifierCompanion.g(colorCompanion, 8));

                    InputValue captionValue = (InputValue) captionState.getValue();
                    ModifierChain captionModifier = ModifierCompanion.e(colorCompanion, 1.0f);
                    CornerShape captionShape = PaddingDp.a(8.0f);
                    Object onCaptionChange = composer.P();
                    if (onCaptionChange == emptySlot) {
                        onCaptionChange = new StateUpdateAction(captionState, 8);
                        composer.j0(onCaptionChange);
                    }
                    TextFieldComposable.a(captionValue, (ComposableContent) onCaptionChange, captionModifier, false, null, MediaComposables.caption, MediaComposables.captionHint, null, null, false, null, null, null, true, 0, 0, captionShape, null, composer, 14156208, 12582912, 6160184);

                    SpacerLayout.a(composer, ModifierCompanion.g(colorCompanion, 16.0f));
                    ModifierChain modifier2 = ModifierCompanion.e(colorCompanion, 1.0f);
                    RowLayoutPolicy measurePolicy2 = BoxLayouts.a(BoxAlignments.b, AlignmentPresets.I, composer, 6);
                    int currentCompositeKeyHash2 = Long.hashCode(composer.T);
                    uk3 currentCompositeLocalMap2 = composer.l();
                    ModifierChain composedModifier2 =  LayoutModifierFactory.c(composer, modifier2);

                    // Opens the button row, which holds cancel and save separated by a spacer.
                    composer.d0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.m0();
                    }

                    ComposerSetter.c(ComposerKeys.f, composer, measurePolicy2);
                    ComposerSetter.c(ComposerKeys.e, composer, currentCompositeLocalMap2);
                    ComposerUpdater.v(
                            currentCompositeKeyHash2,
                            composer,
                            ComposerKeys.g,
                            composer,
                            ComposerKeys.h
                    );
                    ComposerSetter.c(ComposerKeys.d, composer, composedModifier2);

                    // Cancel calls cancelCallback directly. Save instead wraps saveCallback
                    // together with both the notes and caption states.
                    FeedbackCard.d(cancelCallback, null, false, null, null, null, MediaComposables.cancel, composer, 805306368, 510);
                    SpacerLayout.a(composer, ModifierCompanion.s(colorCompanion, 8));

                    // Only saveCallback is checked, so a stored SaveEditAction keeps the states it
                    // captured until saveCallback changes or the slot is empty.
                    boolean saveChanged = composer.f(saveCallback);
                    Object onSave = composer.P();
                    if (saveChanged || onSave == emptySlot) {
                        onSave = new SaveEditAction(saveCallback, notesState, captionState, 0);
                        composer.j0(onSave);
                    }

                    FeedbackCard.a(
                            (ClickCallback) onSave,
                            null,
                            false,
                            PaddingDp.a(8f),
                            null,
                            null,
                            null,
                            null,
                            MediaComposables.save,
                            composer,
                            805306368,
                            502
                    );
                    // Closes the button row, then the outer node opened before the title.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ColumnScope itemScope = (ColumnScope) receiver;
                ComposerImpl composer = (ComposerImpl) obj;
                int paramFlags = (Integer) changedFlags;
                itemScope.getClass();
                if (composer.S(paramFlags & 1, (paramFlags & 17) != 16)) {

                    final MediaAssetEntity entity = (MediaAssetEntity) this.field1;
                    final Context context = (Context) this.field2;
                    final AppViewModel viewModel = (AppViewModel) this.field0;
                    final MutableStateCell firstState = (MutableStateCell) this.field3;
                    final MutableStateCell secondState = (MutableStateCell) this.field4;

                    String mediaType = entity.getMediaType();
                    // "VIDEO" gives the MP4 label, "PHOTO" the JPEG label, and any other media
                    // type the document label, judged by StringComparer.b.
                    String text = StringComparer.b(mediaType, "VIDEO") ? "Share as Video (MP4)" : StringComparer.b(mediaType, "PHOTO") ? "Share as Image (JPEG)" : "Share as Document";

                    ImageVector trailingImage;
                    // Only "VIDEO" gets the video icon. Photos and every other type share the
                    // image icon built below.
                    if (StringComparer.b(entity.getMediaType(), "VIDEO")) {
                        trailingImage = VideoIcon.a();
                    } else {
                        // The image icon is built once and cached.
                        trailingImage = ImageIconCache.a;
                        // The cache is the static ImageIconCache.a, so it is shared across all
                        // instances and filled on the first render that is not a video.
                        if (trailingImage == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Image", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = VectorDefaults.a;
                            SolidBrush fill = new SolidBrush(ColorValues.b);
                            PathBuilder path = new PathBuilder();
                            path.h(19.0f, 5.0f);
                            path.m(14.0f);
                            path.f(5.0f, 19.0f);
                            path.f(5.0f, 5.0f);
                            path.e(14.0f);
                            path.i(0.0f, -2.0f);
                            path.f(5.0f, 3.0f);
                            path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.m(14.0f);
                            path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.e(14.0f);
                            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.f(21.0f, 5.0f);
                            path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.a();
                            path.h(14.14f, 11.86f);
                            path.g(-3.0f, 3.87f);
                            path.f(9.0f, 13.14f);
                            path.f(6.0f, 17.0f);
                            path.e(12.0f);
                            path.g(-3.86f, -5.14f);
                            path.a();
                            ImageVectorBuilder.a(builder, path.a, 0, fill);
                            trailingImage = builder.b();
                            ImageIconCache.a = trailingImage;
                        }
                    }

                    ThemeSpec headline = ComposableLambdas.b(1446606159, new ChipLabelContent(text, 11), composer);

                    // The share handler is rebuilt when context or entity changes. state,
                    // firstState and secondState are captured but never checked.
                    boolean shareChanged = composer.h(context) | composer.f(entity);
                    Object onShare = composer.P();
                    MutableStateCell state = this.state;
                    if (shareChanged || onShare == emptySlot) {
                        ShareMediaAction shareAction = new ShareMediaAction(context, entity, state, firstState, secondState);
                        composer.j0(shareAction);
                        onShare = shareAction;
                    }

                    DropdownMenuItems.dropdownMenuItem(headline, (ClickCallback) onShare, null, ComposableLambdas.b(-2045726446, new IconContent(trailingImage, 0), composer), null, false, null, null, composer, 3078, 500);

                    // The menu handler checks viewModel, context and entity. The captured state is
                    // not checked, as in the share handler.
                    boolean menuChanged = composer.h(viewModel) | composer.h(context) | composer.f(entity);
                    Object onMenuClick = composer.P();
                    if (menuChanged || onMenuClick == emptySlot) {
                        onMenuClick = new EntityMenuAction(viewModel, state, context, entity);
                        composer.j0(onMenuClick);
                    }
                    ClickCallback onClick = (ClickCallback) onMenuClick;

                    DropdownMenuItems.dropdownMenuItem(ReportCardMenuItem.label, onClick, null, ReportCardMenuItem.icon, null, false, null,null, composer, 3078, 500);
                } else {
                    composer.V();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) receiver;
                ComposerImpl composer = (ComposerImpl) obj;
                int paramFlags = (Integer) changedFlags;
                columnScope.getClass();
                if (composer.S(paramFlags & 1, (paramFlags & 17) != 16)) {

                    List options = (List) this.field0;
                    final ComposableContent onSelect = (ComposableContent) this.field1;
                    final ComposableContent trailingAction = (ComposableContent) this.field2;
                    final MutableStateCell firstState = (MutableStateCell) this.field3;
                    final MutableStateCell secondState = (MutableStateCell) this.field4;

                    // composer.a0 here is paired with composer.p(false) after the loop, which
                    // encloses one item per option. An empty list emits no items, and only the
                    // cancel item follows.
                    composer.a0(1773747385);
                    MutableStateCell state = this.state;
                    // options is iterated as a raw Iterable. Each element must be a ListOption, or
                    // the cast throws ClassCastException.
                    Iterator optionIterator = ((Iterable) options).iterator();
                    while (optionIterator.hasNext()) {
                        ListOption element = (ListOption) optionIterator.next();

                        ThemeSpec headline = ComposableLambdas.b(-1866540143, new OptionLabelContent(element, 17), composer);

                        // Checked per element, so each option gets its own select handler bound to
                        // that element. state is captured without a check.
                        boolean changed = composer.f(onSelect) | composer.f(element);
                        Object onClick = composer.P();
                        if (changed || onClick == emptySlot) {
                            onClick = new OptionSelectAction(onSelect, element, state, 0);
                            composer.j0(onClick);
                        }

                        DropdownMenuItems.dropdownMenuItem(headline, (ClickCallback) onClick, null, null, ComposableLambdas.b(1507599629, new OptionTrailingContent(19, trailingAction, element, state, false), composer), false, null, null, composer, 24582, 492);
                    }
                    composer.p(false);

                    // Built once into an empty slot and never rechecked. It captures firstState,
                    // secondState and state with kind 3.
                    Object onDismiss = composer.P();
                    if (onDismiss == emptySlot) {
                        onDismiss = new DismissAction(firstState, secondState, state, 3);
                        composer.j0(onDismiss);
                    }

                    DropdownMenuItems.dropdownMenuItem(
                            SelectionComposables.cancel,
                            (ClickCallback) onDismiss,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            composer,
                            54,
                            508
                    );
                } else {
                    composer.V();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
