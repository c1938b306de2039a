package unnamed

import com.selnora.vdrscopepro.data.local.ProjectEntity
import kotlinx.coroutines.CoroutineScope

/** Moves a project to the trash (ActionRunner case 12) and hands the outcome to [onDone]. */
class ProjectTask(
    private val onDone: (Result<Unit>) -> Unit,
    private val viewModel: AppViewModel,
    private val project: ProjectEntity,
    private val extra: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDone(runCatching { viewModel.dataRepository.deleteProject(project) })
    }
}
