package unnamed

import com.selnora.vdrscopepro.VdrScopeApplication
import com.selnora.vdrscopepro.data.local.AppDatabase

/**
 * The application's shared services, each built on first use: the database, the repository over
 * it, the event log and the start-up task.
 */
class AppContainer(private val application: VdrScopeApplication) {
    @JvmField
    val database: Lazy<AppDatabase> = lazy { AppDatabase.Companion.build(application) }

    private val dataRepository: Lazy<FieldDataRepository> = lazy { FieldDataRepository(application, database.value) }

    @JvmField
    val eventLogger: Lazy<EventLogger> = lazy { EventLogger(application) }

    @JvmField
    val startupTask: Lazy<StartupTask> = lazy { StartupTask() }

    fun repository(): FieldDataRepository = dataRepository.value
}
