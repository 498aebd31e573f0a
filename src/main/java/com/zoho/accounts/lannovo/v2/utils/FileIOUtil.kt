package com.zoho.accounts.lannovo.v2.utils

import android.content.Context
import java.io.File

/**
 * The working file of the profile photo: the crop screen reads the picked photo from it and writes
 * the cropped image back, and the upload service sends it.
 */
class FileIOUtil {
    fun getFile(context: Context): File? = File(context.cacheDir, "profile_photo.png")
}
