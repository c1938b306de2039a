package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Deleted items' list (case 24): per item its thumbnail when it has one, name, kind and time of
 * deletion, a restore button and a permanent-delete button that selects it and opens the
 * confirmation. The stand-in's lazy list scope is the composer.
 */
public final class TrashListContent implements rv1 {
    public final List items;
    public final i33 selection;
    public final i33 dialog;
    public final int caseIndex;

    public TrashListContent(List items, i33 selection, i33 dialog, int caseIndex) {
        this.items = items;
        this.selection = selection;
        this.dialog = dialog;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object scope) {
        Composer composer = (Composer) scope;
        composer.startReplaceGroup(items.isEmpty() ? 0 : 1);
        if (items.isEmpty()) {
            WorkspaceContent.text(composer, "Nothing in the trash");
        }
        composer.end(false);
        for (Object entry : items) {
            TrashedItem item = (TrashedItem) entry;
            composer.startReplaceGroup(item.id.hashCode());
            composer.startReplaceGroup(item.thumbnailPath != null ? 1 : 0);
            if (item.thumbnailPath != null) {
                FileImage.a(new File(item.thumbnailPath), null, SizeModifiers.size(ModifierCompanion.INSTANCE, 48.0f), ScaleModes.a, 1.0f, composer, 0, 0);
            }
            composer.end(false);
            WorkspaceContent.text(composer, item.name);
            WorkspaceContent.text(composer, item.kind + (item.trashedAt != null
                    ? " · " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(item.trashedAt)) : ""));
            WorkspaceContent.button(composer, "Restore " + item.name, item.restore);
            WorkspaceContent.button(composer, "Delete " + item.name + " forever", new DismissDialogAction(dialog, 6, selection, item.id));
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
