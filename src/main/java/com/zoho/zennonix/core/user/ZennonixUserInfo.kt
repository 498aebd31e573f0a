package com.zoho.zennonix.core.user

/**
 * Only userId, appVersionId and isCurrent count in equals, hashCode and copy.
 */
data class ZennonixUserInfo(val userId:String,val appVersionId:String,var isCurrent:Boolean){

    var fromOldSDK = false

    var rowId = 0

    var zennonixUserId:String = ""
}
