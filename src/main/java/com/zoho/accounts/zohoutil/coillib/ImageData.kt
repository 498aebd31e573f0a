/*
 * Carries the URL for one image load, with an optional target view, placeholder and error
 * drawable.
 */
package com.zoho.accounts.zohoutil.coillib

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageData  {
    /**
     * The URL is the only required, immutable field, and every constructor sets it. Fields that a
     * constructor does not take stay null.
     */
    val imageUrl: String
    private var placeHolderImage: Drawable? = null
    private var errorImage: Drawable? = null
    private var imageView: ImageView? = null


    constructor(imageUrl: String,imageView: ImageView?,placeHolderImage: Drawable?,errorImage: Drawable?) {
        this.imageUrl = imageUrl
        this.imageView = imageView
        this.placeHolderImage = placeHolderImage
        this.errorImage = errorImage
    }

    /**
     * For example, ImageData(url, placeholder) leaves imageView and errorImage null.
     */
    constructor(imageUrl: String,placeHolderImage: Drawable?) {
        this.imageUrl = imageUrl
        this.placeHolderImage = placeHolderImage

    }

    constructor(imageUrl: String, imageView: ImageView?, placeHolderImage: Drawable?) {
        this.imageUrl = imageUrl
        this.imageView = imageView
        this.placeHolderImage = placeHolderImage

    }

    constructor(imageUrl: String,placeHolderImage: Drawable?,errorImage: Drawable?) {
        this.imageUrl = imageUrl
        this.placeHolderImage = placeHolderImage
        this.errorImage = errorImage
    }

    /**
     * With only a URL, the view and both drawables stay null.
     */
    constructor(imageUrl: String) {
        this.imageUrl = imageUrl
    }



}
