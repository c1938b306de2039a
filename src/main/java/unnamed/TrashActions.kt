package unnamed

import androidx.lifecycle.viewModelScope
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import kotlinx.coroutines.launch
import java.io.File

/** Runs [block] in the view model's scope; its message, or the failure's, becomes the view model's UI state. */
private fun trashAction(viewModel: AppViewModel, block: suspend (FieldDataRepository) -> String) {
    viewModel.viewModelScope.launch {
        val outcome = runCatching { block(viewModel.prefs) }
        viewModel.uiState.set(outcome.getOrElse { it.message })
    }
}

/** A trashed project's actions in Deleted items: 0 restores it, 1 deletes it for good with its evidence and files, leaving a tombstone. */
class ProjectTrashAction(private val viewModel: AppViewModel, private val project: ProjectEntity, private val caseIndex: Int) : pv1 {
    override fun invoke(): Any = trashAction(viewModel) { repository ->
        if (caseIndex == 0) {
            repository.projectDao.update(project.copy(isTrashed = false, trashedAt = null))
            "Project ${project.name} restored."
        } else {
            TombstoneWriter(repository).writeProjectTombstone(project)
            repository.deleteProjectAssets(project)
            "Project ${project.name} deleted permanently."
        }
    }
}

/** A trashed site's actions in Deleted items: 0 restores it (refused while its project is trashed), 1 deletes it for good, leaving a tombstone. */
class SiteTrashAction(private val viewModel: AppViewModel, private val site: SiteEntity, private val caseIndex: Int) : pv1 {
    override fun invoke(): Any = trashAction(viewModel) { repository ->
        if (caseIndex == 0) {
            repository.restoreSite(site)
            "Site ${site.name} restored."
        } else {
            TombstoneWriter(repository).writeSiteTombstone(site)
            "Site ${site.name} deleted permanently."
        }
    }
}

/**
 * A trashed evidence item's actions in Deleted items: 2 restores it (EvidenceActionCoroutine case 4),
 * 3 deletes it and its file for good, leaving a tombstone.
 */
class MediaTrashAction(private val viewModel: AppViewModel, private val media: MediaAssetEntity, private val caseIndex: Int) : pv1 {
    override fun invoke(): Any = trashAction(viewModel) { repository ->
        if (caseIndex == 2) {
            EvidenceActionCoroutine(repository, media, 4).invoke()
            "Evidence ${media.fileName} restored."
        } else {
            TombstoneWriter(repository).writeMediaTombstone(media)
            File(media.filePath).delete()
            "Evidence ${media.fileName} deleted permanently."
        }
    }
}
