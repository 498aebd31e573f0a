/*
 * Bundles an image URL, its target ImageView, and non-null placeholder and error drawables.
 */
package com.zoho.accounts.zohossoutil.coillib

import android.graphics.drawable.Drawable
import android.widget.ImageView

data class ImageData(
    val imageUrl: String,
    val imageView: ImageView,
    val placeHolderImage: Drawable,
    val errorImage: Drawable
)
