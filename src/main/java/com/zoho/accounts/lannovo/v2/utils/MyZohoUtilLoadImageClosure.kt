package com.zoho.accounts.lannovo.v2.utils

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Loads the image URL again if the first attempt fails.
 */
class MyZohoUtilLoadImageClosure constructor(
    private val picasso: Picasso,
    private val imageURL: String, private val imageView: ImageView) :
    Callback{

    override fun onSuccess() {
        // Image loaded successfully
    }

    /**
     * The retry passes no callback, so a second failure is final and cannot loop back into this
     * handler.
     */
    override fun onError(e: Exception) {
        picasso.load(imageURL).into(imageView)
    }

}
