package com.zoho.accounts.lannovo.v2.utils

import android.app.Notification
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import java.io.File
import okhttp3.Cache

/**
 * Receives the auth headers and loads the profile photo with them into the notification's remote views,
 * which then shows the notification.
 *
 * @property context
 * @property zuid
 * @property myZohoUtil
 * @property remoteViews
 * @property viewId
 * @property notificationId
 * @property notification
 * @constructor
 */
class MyZohoUtilLoadNotificationImageClosure constructor(
    private val context: Context,
    private val zuid: String,
    private val myZohoUtil: MyZohoUtil,
    private val remoteViews: RemoteViews,
    private val viewId: Int,
    private val notificationId: Int,
    private val notification: Notification,
) :
    LannoVoHeaderCallback {

    override fun headerSuccess(headers: HashMap<String, String>?) {
        val cacheDir = File(context.cacheDir,"picasso-cache")
        // 15 * 1024 * 1024 = 15,728,640 bytes of disk cache under the app cache directory.
        val cacheSize = 15 * 1024 * 1024
        val cache = Cache(cacheDir,cacheSize.toLong())
        val sdkInstance = IAMOAuth2SDK.getInstance(context.applicationContext)
        val urlProfilePhotoWithFormat = context.getString(R.string.url_profile_photo)
        val finalUrl = String.format(urlProfilePhotoWithFormat,zuid)
        val apiUrl  = sdkInstance.getTransformedUrl(finalUrl)

        val picassoBuilder: Picasso.Builder = Picasso.Builder(context)

        val currentWorkingScreenId = System.currentTimeMillis().toString()
        // Adds signature headers to the map before the HTTP client is built from it, so every
        // photo request carries them.
        MyZohoUtil().signatureHeader(currentWorkingScreenId,headers!!)
        val httpClient = myZohoUtil.getHTTPClient(headers, cache)
        val downloader = OkHttp3Downloader(httpClient)
        picassoBuilder.downloader(downloader)
        // A new Picasso instance is built per call so its downloader carries this user's headers.
        val picassoInstance = picassoBuilder.build()
        val placeHolderDrawable = context.resources.getDrawable(R.drawable.profile_avatar)

        val handler = Handler(Looper.getMainLooper())
        // Loading into RemoteViews with a notification id is posted to the main looper, since the
        // callback may arrive on another thread.
        handler.post {
            // Picasso updates the view inside the notification and then posts it under
            // notificationId; once the photo is in or has failed, this call's Picasso and its disk
            // cache are shut down, so their threads and files do not pile up.
            picassoInstance.load(apiUrl).into(remoteViews,viewId,notificationId,notification,null,object : Callback {
                override fun onSuccess() { picassoInstance.shutdown(); cache.close() }
                override fun onError(e: Exception) = onSuccess()
            })
        }
    }

    override fun headerFailure(message: String?) {
        Log.e("notify", ";$message")
    }
}
