package unnamed

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Imports the picked images [uris] into [project] off the main thread, showing "Importing i of n"
 * and then the count imported, or what stopped the import, in [message].
 */
fun importImages(viewModel: AppViewModel, project: ProjectEntity, site: SiteEntity?, uris: List<Uri>, message: MutableStateCell<*>) {
    val main = Handler(Looper.getMainLooper())
    ViewModelScope.of(viewModel).launch {
        val text = try {
            val assets = withContext(Dispatchers.IO) {
                MediaImportCoroutine(uris, { index, total -> main.post { message.value = "Importing $index of $total" } }, viewModel, project, site).run()
            }
            "Imported ${assets.size} image" + (if (assets.size == 1) "" else "s")
        } catch (e: Exception) {
            "Import stopped: " + e.message
        }
        message.value = text
    }
}
