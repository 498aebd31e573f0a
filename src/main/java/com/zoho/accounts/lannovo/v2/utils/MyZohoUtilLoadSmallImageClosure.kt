package com.zoho.accounts.lannovo.v2.utils

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.zoho.accounts.lannovo.v2.model.ZohoApps

/**
 * Retries the image URL once on failure and then falls back to the alternative image extension.
 * @property picasso
 * @property imageURL
 * @property imageView
 * @property myZohoUtil
 * @property zohoApps
 * @property extension
 * @constructor
 */
class MyZohoUtilLoadSmallImageClosure constructor(
    private val picasso: Picasso,
    private val imageURL: String,
    private val imageView: ImageView, private val myZohoUtil: MyZohoUtil,
    private val zohoApps: ZohoApps, private val extension: String): Callback{

    override fun onSuccess() {
        // Image loaded successfully
    }

    override fun onError(e: Exception) {
        // First retry of the same URL; only its failure moves on to the alternative extension.
        picasso.load(imageURL)
            .into(imageView,object : Callback {
                override fun onSuccess() {

                }

                override fun onError(e: Exception) {
                    // Hands the next attempt back to MyZohoUtil with the alternative extension,
                    // which decides whether loading continues.
                    myZohoUtil.loadImage(picasso,imageView,
                        zohoApps,myZohoUtil.getAlternativeImageExtension(extension))
                }

            })
    }
}
