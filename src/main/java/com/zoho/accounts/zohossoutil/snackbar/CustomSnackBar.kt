/*
 * Holds the settings for one snackbar as a value object with no behavior of its own. The primary
 * constructor fixes the text, colors, size, font and duration. Each secondary constructor
 * delegates to it and then overwrites some of the mutable optional fields (image, action,
 * description). Fields that a constructor does not set keep their defaults: -1 for the image and
 * the sizes, and empty strings for the texts.
 */
package com.zoho.accounts.zohossoutil.snackbar

class CustomSnackBar(
    val text: String,
    val textColor: Int?,
    val backgroundColor: Int?,
    val textSize: Float,
    val font: Int?,
    val duration: Int,
) {


    /**
     * -1 means no image; only the constructors that take an imageSrc replace it.
     */
    var imageSrc: Int = -1
    var actionText: String = ""
    /**
     * Nullable so that callers may pass null, but it defaults to -1 rather than null.
     */
    var actionTextColor: Int? = -1

    var descriptionText = ""
    /**
     * Copied once at initialization, when actionTextColor is still -1, so its inferred type is
     * Int? with a start value of -1. Later changes to actionTextColor do not carry over.
     */
    var descriptionTextColor = actionTextColor
    /**
     * -1f marks a size that was never given; these stay -1f unless a constructor sets them.
     */
    var actionTextSize: Float = -1f
    var descriptionTextSize: Float = -1f

    constructor(
        text: String,
        actionText: String,
        textColor: Int?,
        actionTextColor: Int?,
        backgroundColor: Int?,
        textSize: Float,
        font: Int?,
        duration: Int,
    ) : this(
        text,
        textColor,
        backgroundColor,
        textSize, font,duration
    ) {
        // Secondary constructor bodies run after the primary constructor and all property
        // initializers, so these assignments override the defaults.
        this.actionText = actionText
        this.actionTextColor = actionTextColor
    }

    constructor(
        text: String,
        imageSrc: Int,
        textColor: Int?,
        backgroundColor: Int?,
        textSize: Float,
        font: Int?,
        duration: Int,
    ) : this(
        text, textColor, backgroundColor, textSize, font,duration
    ) {
        this.imageSrc = imageSrc
    }

    constructor(
        text: String,
        descriptionText: String,
        actionText: String,
        imageSrc: Int,
        textColor: Int?,
        actionTextColor: Int?,
        descriptionTextColor: Int?,
        backgroundColor: Int?,
        textSize: Float,
        descriptionTextSize: Float,
        actionTextSize: Float,
        font: Int?,
        duration: Int,
    ) : this(
        text, textColor, backgroundColor, textSize, font, duration
    ) {
        this.descriptionText = descriptionText
        this.actionText = actionText
        this.imageSrc = imageSrc
        this.actionTextColor = actionTextColor
        this.descriptionTextColor = descriptionTextColor
        this.actionTextSize = actionTextSize
        this.descriptionTextSize = descriptionTextSize
    }

    /***
     * Action and ImageSrc
     */
    constructor(
        text: String,
        actionText: String,
        imageSrc: Int,
        textColor: Int?,
        actionTextColor: Int?,
        backgroundColor: Int?,
        textSize: Float,
        actionTextSize: Float,
        font: Int?,
        duration: Int,
    ) : this(text, textColor, backgroundColor, textSize, font, duration) {
        // The description fields are untouched here, so descriptionText stays empty and
        // descriptionTextColor stays -1.
        this.actionText = actionText
        this.imageSrc = imageSrc
        this.actionTextColor = actionTextColor
        this.actionTextSize = actionTextSize
    }

    /***
     * Description with its color and size
     */
    constructor(
        text: String,
        descriptionText: String,
        textColor: Int?,
        descriptionTextColor: Int?,
        backgroundColor: Int?,
        textSize: Float,
        descriptionTextSize: Float,
        font: Int?,
        duration: Int,
    ) : this(
        text, textColor, backgroundColor, textSize, font, duration
    ) {
        // In this constructor the action fields keep their defaults: empty text, color -1 and size
        // -1f.
        this.descriptionText = descriptionText
        this.descriptionTextColor = descriptionTextColor
        this.descriptionTextSize = descriptionTextSize
    }

    constructor(
        text: String,
        descriptionText: String,
        actionText: String,
        textColor: Int?,
        actionTextColor: Int?,
        descriptionTextColor: Int?,
        backgroundColor: Int?,
        textSize: Float,
        descriptionTextSize: Float,
        actionTextSize: Float,
        font: Int?,
        duration: Int,
    ) : this(text, textColor, backgroundColor, textSize, font, duration) {
        // This is the same as the full constructor except for imageSrc, which stays -1.
        this.descriptionText = descriptionText
        this.actionText = actionText
        this.actionTextColor = actionTextColor
        this.descriptionTextColor = descriptionTextColor
        this.actionTextSize = actionTextSize
        this.descriptionTextSize = descriptionTextSize
    }
}
