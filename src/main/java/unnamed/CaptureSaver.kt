package unnamed

import android.content.Context
import android.location.Location
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes a picture into the project's media folder, looks up where it was taken when location
 * tagging is on, and hands both to the mode's save callback; a failure goes to the error sink.
 */
object CaptureSaver {
    /** The location-tagging option (on unless set off). */
    @JvmStatic
    fun readOptions(options: i33): Boolean = options.value as Boolean? ?: true

    @JvmStatic
    fun save(
        scope: CoroutineScope, context: Context, projectId: String, projectName: String, siteName: String?, settings: CaptureSettings?,
        tagLocation: Any?, onError: FieldSetter, onSaved: (File, Location?) -> Unit
    ) {
        scope.launch {
            val file = try {
                withContext(Dispatchers.IO) {
                    File(StoragePaths.projectDirectory(context, projectId), UUID.randomUUID().toString() + ".jpg")
                        .also { CameraSensor.takePicture(it, settings?.highResolution ?: true) }
                }
            } catch (e: Exception) {
                onError.accept("Could not save the picture: " + e.message)
                return@launch
            }
            onSaved(file, if (tagLocation == true) captureLocation(context) else null)
        }
    }

    /** Hands [file] and, when [tagLocation] is on, the capture location to [onSaved]. */
    @JvmStatic
    fun locate(scope: CoroutineScope, context: Context, tagLocation: Boolean, file: File, onSaved: (File, Location?) -> Unit) {
        scope.launch { onSaved(file, if (tagLocation) captureLocation(context) else null) }
    }

    /** A fresh fix when one comes, else the last known one; null without location permission. */
    private suspend fun captureLocation(context: Context): Location? =
        LocationTracker.requestLocation(context) ?: LocationTracker.getLastKnownLocation(context)
}
