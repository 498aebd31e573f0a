package model

import com.google.gson.annotations.SerializedName

/**
 * An action push as GCMService reads it: the action's name and its data, the JSON text of the
 * push that MyZohoUtil.handlePushNotification handles (through AccountSessionHelper.handleAction).
 */
class PushResponse {

    @SerializedName("action")
    private var action: String? = null

    @SerializedName("data")
    private var data: String? = null

    fun getAction(): String? = action

    fun getData(): String? = data
}
