package unnamed

import android.app.Application

import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * Starts the libraries the app needs before anything else runs. Library manifests are not merged
 * into the app's, so WorkManager is initialised here instead of by its start-up provider.
 */
object AppInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        WorkManager.initialize(application, Configuration.Builder().build())
    }
}
