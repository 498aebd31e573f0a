/*
 * Holds associatedAgents agent ids; the list starts empty when the key is absent.
 */
package com.zoho.desk.provider.roles

import com.google.gson.annotations.SerializedName

open class ZDRolesAgentIds {
    @SerializedName("associatedAgents")
    var associatedAgents: ArrayList<String> = ArrayList()
}
