package unnamed;

import kotlin.Unit;

/**
 * The icons of a site card (EntityDetailContent case 1), one body chosen by caseIndex: 0 the
 * source icon, 1 the check of a highlighted card, 2 the current site's icon, 3 the activate
 * action, 4 the edit action. The actions' icons carry a content description, which is what their
 * buttons read.
 */
public final class ContentIcons implements ComposableContent {
    public static final ContentIcons SOURCE_ICON = new ContentIcons(0);
    public static final ContentIcons CHECK_ICON = new ContentIcons(1);
    public static final ContentIcons SITE_ICON = new ContentIcons(2);
    public static final ContentIcons ACTION_ICON = new ContentIcons(3);
    public static final ContentIcons OWNER_ACTION_ICON = new ContentIcons(4);

    private static final k82 SOURCE = new k82("Storage");
    private static final k82 CHECK = new k82("Check");
    private static final k82 SITE = new k82("LocationCity");
    private static final k82 ACTIVATE = new k82("RadioButtonChecked");
    private static final k82 EDIT = new k82("Edit");

    public final int caseIndex;

    public ContentIcons(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ComposerCore composer = (ComposerCore) obj;
        long tint = ((ColorScheme) composer.consume(ColorSchemeKey.KEY)).primary;
        Modifier small = SizeModifiers.size(ModifierCompanion.INSTANCE, 14.0f);
        Modifier large = SizeModifiers.size(ModifierCompanion.INSTANCE, 18.0f);
        switch (caseIndex) {
            case 0:
                IconComposables.icon(SOURCE, null, small, tint, composer, 0, 0);
                break;
            case 1:
                IconComposables.icon(CHECK, null, small, tint, composer, 0, 0);
                break;
            case 2:
                IconComposables.icon(SITE, null, large, tint, composer, 0, 0);
                break;
            case 3:
                IconComposables.icon(ACTIVATE, "Activate site", large, tint, composer, 0, 0);
                break;
            default:
                IconComposables.icon(EDIT, "Edit site", large, tint, composer, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
