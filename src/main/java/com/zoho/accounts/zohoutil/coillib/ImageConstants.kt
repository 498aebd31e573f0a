/*
 * Constants for taking, picking, cropping and compressing a profile picture: request codes, file
 * and extra names, and crop keys.
 */
package com.zoho.accounts.zohoutil.coillib

object ImageConstants {
    const val MEDIA_DESCRIPTION = "Image capture by camera"
    const val FILE_NAME = "sso-profile-picture.jpg"
    const val DATA = "data"

    /**
     * The four request codes are distinct, so a result can be matched to the request that started
     * it.
     */
    const val CAMERA_REQUEST = 8001
    const val CAMERA_CROP_REQUEST = 8002
    const val GALLERY_REQUEST = 8003
    const val GALLERY_CROP_REQUEST = 8004
    const val COMPRESS_QUALITY = 50
    const val IMAGE_URL = "imageUrl"


    //region image crop
    const val START_X = "x"
    const val START_Y = "y"
    const val End_X = "x2"
    const val End_Y = "y2"
    const val WIDTH = "w"
    const val HEIGHT = "h"
    //endregion
}
