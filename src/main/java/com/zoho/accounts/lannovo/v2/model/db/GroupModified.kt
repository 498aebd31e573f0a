package com.zoho.accounts.lannovo.v2.model.db

import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

/**
 * The zuid default is read from MyZohoUtil at construction time, so a group built without it
 * belongs to whichever user is current then.
 */
data class GroupModified(var groupId: String, var sync: String, var created_time: Long = 0, var group_name_time: Long = 0, var next_id_time: Long = 0, var zuid: String = MyZohoUtil().getCurrentUserZuid()) {

    // A pending "add" stays as it is until it reaches the cloud
    fun setCloudSync(cloudSync: String) {
        // Once sync is "add", no cloud status overwrites it.
        if (sync != "add") {
            sync = cloudSync
        }
    }
}
