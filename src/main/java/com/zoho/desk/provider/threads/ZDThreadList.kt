/*
 * Holds the "data" array of threads that Gson deserializes; it is not Parcelable.
 */
package com.zoho.desk.provider.threads

import com.google.gson.annotations.SerializedName

open class ZDThreadList {
    @SerializedName("data")
    var data: ArrayList<ZDTicketConversationThread> = ArrayList()
}
