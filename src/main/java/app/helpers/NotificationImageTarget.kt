package app.helpers

import android.app.Notification
import android.app.NotificationManager
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import com.zoho.accounts.lannovo.R
import notification.NotificationImageData

/**
 * Puts a loaded profile photo on a posted notification: the photo goes into the notification's
 * custom view and the notification is posted again under the same tag and id, so it is updated
 * in place.
 */
class NotificationImageTarget(
    private val notificationManager: NotificationManager,
    private val imageData: NotificationImageData,
    private val tag: String?,
    private val notification: Notification,
) : Target {

    override fun onSuccess(result: Drawable) {
        imageData.remoteViews.setImageViewBitmap(R.id.notification_image, result.toBitmap())
        notificationManager.notify(tag, imageData.notificationId, notification)
    }
}
