package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

/**
 * A point on the blueprint canvas, as the server sends it for the canvas and for each state.
 */
open class ZDPosition {
    @SerializedName("x")
    var x: Float = 0f

    @SerializedName("y")
    var y: Float = 0f
}
