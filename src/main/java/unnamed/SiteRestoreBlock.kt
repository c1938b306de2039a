package unnamed

import com.selnora.vdrscopepro.data.local.SiteEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/** The context the repository's blocking work runs on. */
val FieldDataRepository.ioContext: CoroutineContext
    get() = Dispatchers.IO

/** Stores an edited site and queues it for the dispatcher, as createSite does for a new one. */
suspend fun FieldDataRepository.saveSite(site: SiteEntity) {
    siteDao.update(site)
    queueDispatcherPayload(JSONObject()
        .put("id", site.id)
        .put("projectId", site.projectId)
        .put("name", site.name)
        .put("address", site.address)
        .put("latitude", site.latitude)
        .put("longitude", site.longitude)
        .put("createdAt", site.createdAt))
}

/** A site block run on the repository's context; case 2 takes the site out of the trash. */
class SiteRestoreBlock(
    private val repository: FieldDataRepository,
    private val site: SiteEntity,
    private val extra: Any?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (caseIndex == 2) repository.restoreSite(site)
    }
}
