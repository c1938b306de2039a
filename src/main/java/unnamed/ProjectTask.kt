package unnamed

import com.selnora.vdrscopepro.data.local.ProjectEntity
import kotlinx.coroutines.CoroutineScope

/** The view model under the name the Kotlin screens' actions use. */
typealias MainViewModel = AppViewModel

/** Moves a project to the trash (ActionRunner case 12) and hands the outcome to [onDone]. */
class ProjectTask(
    private val onDone: (Result<Unit>) -> Unit,
    private val viewModel: MainViewModel,
    private val project: ProjectEntity,
    private val extra: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDone(runCatching { viewModel.dataRepository.deleteProject(project) })
    }
}
