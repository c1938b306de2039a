package unnamed

import com.selnora.vdrscopepro.VdrScopeApplication
import com.selnora.vdrscopepro.data.local.AppDatabase
import okhttp3.OkHttpClient

/**
 * The application's shared services, each built on first use: the database, the repository over
 * it, the event log and the start-up task, and the holders the view model reads its shared state
 * from (billing and weather are stand-ins).
 */
class AppContainer(private val application: VdrScopeApplication) {
    @JvmField
    val database: Lazy<AppDatabase> = lazy { AppDatabase.Companion.build(application) }

    private val repositoryValue: Lazy<FieldDataRepository> = lazy { FieldDataRepository(application, database.value) }

    val dataRepository: FieldDataRepository get() = repositoryValue.value

    @JvmField
    val eventLogger: Lazy<EventLogger> = lazy { EventLogger(application) }

    @JvmField
    val startupTask: Lazy<StartupTask> = lazy { StartupTask() }

    @JvmField
    val chatHolder = LazyHolder { DispatcherScope() }

    /** The one dispatcher sync engine, over the repository, with chatHolder's DispatcherScope as its IO dispatcher. */
    @JvmField
    val syncService: Lazy<DispatchSyncService> = lazy {
        DispatchSyncService(repository(), OkHttpClient(), chatHolder.value as DispatcherScope)
    }

    @JvmField
    val sessionHolder = LazyHolder { SyncHolder(syncService.value) }

    @JvmField
    val reportHolder = LazyHolder { ReportHolder(repository()) }

    @JvmField
    val uploadHolder = LazyHolder { UploadHolder(syncService.value) }

    @JvmField
    val mediaHolder = LazyHolder { MediaHolder() }

    private val billingManager: Lazy<BillingManager> = lazy { BillingManager(application) }

    private val weather: Lazy<WeatherHolder> = lazy { WeatherHolder() }

    val reportGenerator: Lazy<ReportGenerator> = lazy { ReportGenerator(application) }

    fun repository(): FieldDataRepository = repositoryValue.value

    fun billing(): BillingManager = billingManager.value

    fun weatherHolder(): WeatherHolder = weather.value
}
