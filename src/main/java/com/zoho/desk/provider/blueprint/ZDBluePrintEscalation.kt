/*
 * Gson model for one escalation entry with two integer settings, a template id and a recipients
 * object. Missing integers stay 0 and missing recipients stay null.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintEscalation {

    @SerializedName("whenToEscalate")
    var whenToEscalate: Int = 0

    @SerializedName("escalationLevel")
    var escalationLevel: Int = 0

    @SerializedName("templateId")
    var templateId: String = ""

    @SerializedName("escalationRecipients")
    var escalationRecipients: ZDBluePrintActionOwners? = null
}
