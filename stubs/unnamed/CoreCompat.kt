// Stand-in for androidx.core's NotificationCompat and ServiceCompat under the names TripRecordingService
// uses: called members only, over the platform's Notification.Builder and Service.startForeground.
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.graphics.drawable.Icon

/** A notification's button. */
class NotificationAction(@JvmField val icon: Int, @JvmField val title: CharSequence, @JvmField val intent: PendingIntent?)

/** Builds a notification on a channel; [notification] holds the icon and flags set on it directly. */
class NotificationBuilder(private val context: Context, private val channelId: String) {
    @JvmField val notification = Notification()
    @JvmField var contentTitle: CharSequence? = null
    @JvmField var contentText: CharSequence? = null
    @JvmField var contentIntent: PendingIntent? = null
    @JvmField var category: String? = null
    @JvmField val actions = ArrayList<NotificationAction>()

    fun build(): Notification {
        val builder = Notification.Builder(context, channelId)
            .setSmallIcon(notification.icon)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(contentIntent)
            .setCategory(category)
        for (action in actions) {
            builder.addAction(Notification.Action.Builder(Icon.createWithResource(context, action.icon), action.title, action.intent).build())
        }
        return builder.build().also { it.flags = it.flags or notification.flags }
    }

    companion object {
        /** Texts longer than 5 KiB are cut to that length. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? = if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}

/** Brings the trip recording service to the foreground with its notification (id 4104). */
object ForegroundStarter {
    @JvmStatic
    fun startForegroundApi34(service: Service, notification: Notification, type: Int) = service.startForeground(4104, notification, type)

    @JvmStatic
    fun startForegroundApi29(service: Service, notification: Notification, type: Int) = service.startForeground(4104, notification, type)
}
