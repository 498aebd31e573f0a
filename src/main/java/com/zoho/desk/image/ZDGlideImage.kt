package com.zoho.desk.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads url (a String, or a GlideUrl carrying the auth header built by buildUrl) into this view
 * with Glide. isCircular crops it to a circle; without autoPlayAnimation an animated image shows
 * as a still. defaultResource, when given, is the placeholder and the image on failure. success
 * and failure are told how the load ended.
 */
fun ImageView.setGlideImage(
    url: Any?,
    isCircular: Boolean = false,
    autoPlayAnimation: Boolean = false,
    defaultResource: Int = -1,
    success: () -> Unit = {},
    failure: (String?, Exception?) -> Unit = { _, _ -> }
) {
    var request = Glide.with(context).load(url)
    if (isCircular) {
        request = request.circleCrop()
    }
    if (!autoPlayAnimation) {
        request = request.dontAnimate()
    }
    if (defaultResource > 0) {
        request = request.placeholder(defaultResource).error(defaultResource)
    }
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            failure(e?.message, e)
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            success()
            return false
        }
    }).into(this)
}
