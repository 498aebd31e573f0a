/*
 * Wraps the list of attachments that Gson reads from the JSON data key. The list starts empty
 * rather than null.
 */
package com.zoho.desk.provider.tickets

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.attachments.ZDAttachment

open class ZDAttachmentsList{


    @SerializedName("data")
    var data: ArrayList<ZDAttachment> = ArrayList()
}
