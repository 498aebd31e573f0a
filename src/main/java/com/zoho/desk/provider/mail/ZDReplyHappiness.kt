/*
 * A Gson model that holds one string, read from the "linkHolder" key.
 */
package com.zoho.desk.provider.mail

import com.google.gson.annotations.SerializedName

open class ZDReplyHappiness {

    @SerializedName("linkHolder")
    var linkHolder = ""
}
