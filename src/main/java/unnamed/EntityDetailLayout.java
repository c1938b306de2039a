package unnamed;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A media asset's card (EntityDetailContent case 0): its caption or file name, type and capture
 * time, notes and caption, a mark while selected, and buttons for the notes and caption (onSecond)
 * and, for a photo, the image editor (onThird). A tap on the card around it is onOpen's.
 */
public final class EntityDetailLayout {
    public static void render(MediaAssetEntity asset, pv1 onOpen, boolean highlighted, boolean current, pv1 onSecond, pv1 onThird, tx1 composer,
            int changed) {
        MainActivityContent.startLayout(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0),
                PaddingModifiers.paddingAll(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 8.0f));
        String caption = asset.getSourceDetail();
        boolean photo = "PHOTO".equals(asset.getMediaType());
        WorkspaceContent.text(composer, caption != null ? caption : asset.getFileName());
        WorkspaceContent.text(composer, asset.getMediaType() + " · " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(asset.getCapturedAt())));
        WorkspaceContent.text(composer, "Notes: " + asset.getNotes());
        WorkspaceContent.text(composer, "Caption: " + (caption != null ? caption : ""));
        composer.startReplaceGroup(highlighted ? 1 : 0);
        if (highlighted) {
            WorkspaceContent.text(composer, "Selected");
        }
        composer.end(false);
        WorkspaceContent.button(composer, "Notes & caption", onSecond);
        composer.startReplaceGroup(photo ? 1 : 0);
        if (photo) {
            WorkspaceContent.button(composer, "Edit image", onThird);
        }
        composer.end(false);
        composer.end(true);
    }
}
