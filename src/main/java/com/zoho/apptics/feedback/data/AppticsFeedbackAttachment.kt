package com.zoho.apptics.feedback.data

import android.graphics.Bitmap
import android.net.Uri

/**
 * One image attached on the feedback screen: the cache copy that is sent ([uri]), its file name,
 * its readable size ("12 KB") and thumbnail, which the annotation screen replaces after an edit,
 * and the picked content's own uri.
 */
data class AppticsFeedbackAttachment(
        val uri: Uri,
        val name: String,
        var size: String,
        var thumbnail: Bitmap,
        val originalUri: Uri
)
