package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

/**
 *
 * This is the wrapper class for holding information related to why a blueprint has been revoked.
 *
 */
open class ZDRevokeBluePrint {

    /**
     * Contains information on why a blueprint has been revoked.
     */
    @SerializedName("message")
    var message =""

}
