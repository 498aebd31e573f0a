/*
 * Groups the owners tied to an actionId with a list of SharedDeptAccessor entries. Each entry
 * carries its own owner set, a deptId and a sharingType string, and the owner sets may be null
 * when absent.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDBluePrintAccessors {
    @SerializedName("owners")
    var owners : ZDBluePrintActionOwners? = null
    @SerializedName("actionId")
    var actionId : String = ""
    @SerializedName("sharedDeptAccessors")
    var sharedDeptAccessors : List<SharedDeptAccessor> = ArrayList()

    open class SharedDeptAccessor{
        @SerializedName("accessors")
        var accessors : ZDBluePrintActionOwners?=null
        @SerializedName("deptId")
        var deptId :String = ""
        @SerializedName("sharingType")
        var sharingType :String = ""
    }
}
