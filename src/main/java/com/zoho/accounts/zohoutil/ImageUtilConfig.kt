/*
 * Holds shared settings for image loading: the memory, disk and network cache policies (all
 * ENABLED at first), one stored bitmap, a map of integer coordinates, and factories for
 * round-corner and circle-crop transformations. The companion holds one shared instance, and both
 * getInstance methods return it. Settings changed on that instance are seen by every caller that
 * goes through getInstance.
 */
package com.zoho.accounts.zohoutil

import android.graphics.Bitmap
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

class ImageUtilConfig {

    private var image: Bitmap? = null

    var imageCoordinates: HashMap<String, Int> = HashMap()
    @JvmField
    var memoryCachePolicy: CachePolicy = CachePolicy.ENABLED
    @JvmField
    var diskCachePolicy: CachePolicy = CachePolicy.ENABLED
    @JvmField
    var networkCachePolicy: CachePolicy = CachePolicy.ENABLED


    /**
     * Returns the companion's shared object, not this receiver, so a separately constructed config
     * still leads callers to the shared settings.
     */
    fun getInstance(): ImageUtilConfig {
        return instance
    }

    fun getMemoryCachePolicy(): CachePolicy = memoryCachePolicy

    fun getDiskCachePolicy(): CachePolicy = diskCachePolicy

    fun getNetworkCachePolicy(): CachePolicy = networkCachePolicy

    fun setImage(bitmap: Bitmap) {
        image = bitmap
    }

    fun getImage(): Bitmap? {
        return image
    }

    companion object {
        @JvmField
        val instance: ImageUtilConfig = ImageUtilConfig()

        /** The shared instance, as the image loader asks for it. */
        fun getInstance(): ImageUtilConfig = instance
    }


    fun getRoundCornerImage(radius: Float): RoundedCornersTransformation {
        return RoundedCornersTransformation(radius)
    }

    /**
     * Each read builds a new transformation object.
     */
    val circularImage: CircleCropTransformation
        get() = CircleCropTransformation()
}
