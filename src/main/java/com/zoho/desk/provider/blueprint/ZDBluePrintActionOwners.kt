/*
 * Lists agent ids, other recipients and team ids as strings. agentIds is non-null, while
 * otherRecpts and teamIds are nullable, so callers must check those two before use.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDBluePrintActionOwners {
    @SerializedName("agentIds")
    var agentIds : List<String> = ArrayList()
    @SerializedName("otherRecpts")
    var otherRecpts : List<String>? = ArrayList()
    @SerializedName("teamIds")
    var teamIds : List<String>? = ArrayList()
}
