/*
 * Receives results for requests keyed by cacheName. On success it casts the drawable to
 * BitmapDrawable and hands its bitmap to photoFetchComplete. Start and error events do nothing.
 */
package com.zoho.accounts.zohoutil.coillib

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import coil.target.Target

class PhotoFetchTargetTwo (private val photoFetchCallback: ImageLoadingLibrary.PhotoFetchCallback): Target {

    override fun onError(error: Drawable?) {
    }

    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
        val result =  result as BitmapDrawable
        photoFetchCallback.photoFetchComplete(result.bitmap)
    }

}
