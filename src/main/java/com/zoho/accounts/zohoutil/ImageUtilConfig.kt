package com.zoho.accounts.zohoutil

import android.graphics.Bitmap
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

class ImageUtilConfig {

    private var image: Bitmap? = null

    var imageCoordinates: HashMap<String, Int> = HashMap()
    var memoryCachePolicy: CachePolicy = CachePolicy.ENABLED
    var diskCachePolicy: CachePolicy = CachePolicy.ENABLED
    var networkCachePolicy: CachePolicy = CachePolicy.ENABLED


    /**
     * Returns the shared companion instance whatever receiver it is called on, so settings written
     * through it are seen by every caller of getInstance.
     */
    fun getInstance(): ImageUtilConfig {
        return instance
    }

    fun setImage(bitmap: Bitmap) {
        image = bitmap
    }

    fun getImage(): Bitmap? {
        return image
    }

    companion object {
        /**
         * Created once when ImageUtilConfig is first used. The constructor stays public, so
         * separately built configs do not share its state.
         */
        val instance: ImageUtilConfig = ImageUtilConfig()
    }


    fun getRoundCornerImage(radius: Float): RoundedCornersTransformation {
        return RoundedCornersTransformation(radius)
    }

    val circularImage: CircleCropTransformation
        get() = CircleCropTransformation()
}
