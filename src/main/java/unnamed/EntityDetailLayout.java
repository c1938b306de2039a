package unnamed;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A media asset's card (EntityDetailContent case 0): its caption or file name, type and capture
 * time, its image (and for an edited copy its kind and revision), notes and caption, a mark while
 * selected, and buttons for the notes and caption (onSecond) and, for a photo, the image editor
 * (onThird). A tap on the card around it is onOpen's.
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
        FileImage.a(new File(asset.getFilePath()), asset.getFileName(), ModifierCompanion.INSTANCE, ScaleModes.a, 1.0f, composer, 0, 0);
        boolean derivative = asset.getParentMediaId() != null;
        composer.startReplaceGroup(derivative ? 1 : 0);
        if (derivative) {
            WorkspaceContent.text(composer, "Edited copy (" + asset.getDerivativeType() + ") · revision " + asset.getEvidenceRevision());
        }
        composer.end(false);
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
