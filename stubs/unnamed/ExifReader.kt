// Stand-in for androidx ExifInterface under the name the code uses, over the platform's
// android.media.ExifInterface.
package unnamed

import android.media.ExifInterface
import java.io.File

class ExifReader(file: File) : ExifInterface(file) {
    /** Latitude and longitude, or null when the image has no GPS position. */
    fun doubles(): DoubleArray? {
        val latLong = FloatArray(2)
        return if (getLatLong(latLong)) doubleArrayOf(latLong[0].toDouble(), latLong[1].toDouble()) else null
    }

    fun getTag(tag: String): String? = getAttribute(tag)
}
