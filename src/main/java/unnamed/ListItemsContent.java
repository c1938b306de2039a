/*
 * Each composition pass reads the current assets and selected ids and collects the project's
 * sites. It then emits either the empty-state text or one keyed group per asset. Selection lives
 * in the shared SnapshotStateList, so a tap on a card changes the list that the next pass reads
 * for highlighting.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.util.List;

import kotlin.Unit;

/**
 * The evidence list's items (MediaAssetContent case 0): per asset its card (EntityDetailContent
 * case 0; a tap selects it), its site, its share and report-card buttons (MediaAssetContent case 2),
 * and buttons to move it to another site or to the trash. state holds what is open (an edit, a
 * move); assets and selectedIds hold the list and the ids selected in it.
 */
public final class ListItemsContent implements ComposableContent {
    public final AppViewModel viewModel;
    public final TaskScope scope;
    public final MutableStateCell state;
    public final RoleHolder role;
    public final ReadOnlyState assets;
    public final ReadOnlyState selectedIds;

    public ListItemsContent(AppViewModel viewModel, TaskScope scope, MutableStateCell state, RoleHolder role, ReadOnlyState assets, ReadOnlyState selectedIds) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.state = state;
        this.role = role;
        this.assets = assets;
        this.selectedIds = selectedIds;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        List assets = (List) this.assets.getValue();
        SnapshotStateList selected = (SnapshotStateList) selectedIds.getValue();
        List sites = (List) StateCollector.collectAsState(viewModel.projectSitesFlow.flow, composer);
        Context context = composer.context();
        ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeKey.KEY);
        // The empty text gets group key 0 and a filled list key 1, so switching between them
        // replaces the group instead of reusing its slots.
        composer.startReplaceGroup(assets.isEmpty() ? 0 : 1);
        if (assets.isEmpty()) {
            WorkspaceContent.text(composer, "No evidence in this project yet");
        }
        composer.end(false);
        for (Object entry : assets) {
            MediaAssetEntity asset = (MediaAssetEntity) entry;
            boolean isSelected = selected.contains(asset.getId());
            // Falls back to "none" when no site matches. The loop does not stop at a match, so
            // with duplicate ids the last matching site's name is shown.
            String siteName = "none";
            for (Object site : sites) {
                if (((SiteEntity) site).getId().equals(asset.getSiteId())) {
                    siteName = ((SiteEntity) site).getName();
                }
            }
            // Each asset's group is keyed by its id's hash, so items keep their own slots when the
            // list order changes.
            composer.startReplaceGroup(asset.getId().hashCode());
            // One toggle serves as both the surface's click and the card's tap. The surface colour
            // switches from surfaceVariant to colors.l while the asset is selected.
            EvidenceContent toggle = new EvidenceContent(11, viewModel, selected, asset.getId(), null);
            MaterialSurface.surface(toggle, SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), true, null,
                    isSelected ? colors.l : colors.surfaceVariant, 0L, 0.0f, 0.0f, null, null,
                    new EntityDetailContent(asset, toggle, isSelected, false, new EvidenceContent(12, viewModel, state, asset, null),
                            new EvidenceContent(13, viewModel, state, asset, null), 0),
                    composer, 0, 0, 0);
            WorkspaceContent.text(composer, "Site: " + siteName);
            new MediaAssetContent(asset, context, viewModel, state, new MutableStateCell(false), new MutableStateCell(false))
                    .invoke(EvidenceContent.COLUMN_SCOPE, composer, 0);
            WorkspaceContent.button(composer, "Move " + asset.getFileName(), new EvidenceContent(14, viewModel, state, asset, null));
            WorkspaceContent.button(composer, "Trash " + asset.getFileName(), new EvidenceContent(15, viewModel, state, asset, null));
            // Closes the per-asset group opened above; each item ends its group before the next
            // one starts.
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
