package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The "custom" part of a push notification: a data entry and its value, either of which the
 * server may leave out.
 */
class CustomPair {

    @SerializedName("data")
    var data: String? = null

    @SerializedName("value")
    var value: String? = null
}
