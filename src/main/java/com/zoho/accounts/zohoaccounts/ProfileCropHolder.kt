package com.zoho.accounts.zohoaccounts

import android.graphics.Bitmap

/**
 * Hands the cropped profile picture from ProfileCropActivity (set on its send action) to the
 * screen that started the crop, which reads it once the result is RESULT_OK.
 */
object ProfileCropHolder {
    /** The crop the crop view handed to the SDK's image config (PhotoCropView.cropImage). */
    @JvmStatic
    val croppedBitmap: Bitmap?
        get() = com.zoho.accounts.zohoutil.ImageUtilConfig.instance.getImage()
}
