/*
 * Gets request headers through MapResultListener and uses them to load a user's profile photo into
 * a notification. onResultMap formats the pfp_api string with the zuid and passes it through
 * getTransformedUrl to build the photo URL. It then copies the Authorization header onto a Coil
 * image request and targets a NotificationImageTarget that holds the manager, remote views, id,
 * title and notification. onError does nothing, so the notification keeps what it showed.
 */
package app.auth.flow

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.RemoteViews
import app.helpers.NotificationImageTarget
import app.imagecache.ImageLoaderConfig
import app.callbacks2.MapResultListener
import notification.NotificationImageData
import coil.ImageLoader
import coil.request.ImageRequest
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import java.util.HashMap

class NotificationUpdater(
    private val context: Context,
    private val zuid: String?,
    private val remoteViews: RemoteViews,
    private val notificationId: Int,
    private val notification: Notification,
    private val title: String?,
) : MapResultListener {
    override fun onError(msg: String) {
    }

    override fun onResultMap(headers: HashMap<*, *>) {
        val zohoAcc = IAMOAuth2SDK.a(context.applicationContext)
        val ssoService = context.getString(app.shared.R.string.pfp_api)
        val profElite = zohoAcc.getTransformedUrl(String.format(ssoService, zuid)).toString()
        // A missing header becomes the text "null", which is sent as is.
        val authorization = headers["Authorization"].toString()
        val imageData = NotificationImageData(profElite, remoteViews, notificationId)
        /**
         * Loads the profile photo with the authorization header and shows it on the notification
         */
        val imageLoader = ImageLoader.Builder(context)
            .respectCacheHeaders(false)
            .build()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // One policy covers memory, disk and network caching, and the loader ignores server cache
        // headers.
        val cachePolicy = ImageLoaderConfig.cachePolicy
        val request = ImageRequest.Builder(context)
            .data(profElite)
            .addHeader("Authorization", authorization)
            .memoryCachePolicy(cachePolicy)
            .diskCachePolicy(cachePolicy)
            .networkCachePolicy(cachePolicy)
            .target(NotificationImageTarget(notificationManager, imageData, title, notification))
            .build()
        imageLoader.enqueue(request)
    }

}
