package com.zoho.accounts.lannovo.v2.model.db

import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

/**
 * When zuid is omitted, the default calls getCurrentUserZuid() at construction, so the record
 * belongs to whichever user is current at that moment.
 */
data class TPAModified(
    var tpaId: String,
    var sync: String,
    var groupId:String,
    var created_time:Long = 0,
    var app_name_time: Long = 0,
    var label_time: Long = 0,
    var next_id_time: Long = 0,
    var app_logo_time: Long = 0,
    var app_secret_time: Long = 0,
    var zuid:String = MyZohoUtil().getCurrentUserZuid()
) {
    /** The app_duration_modified column; 0 until set. */
    var app_duration_modified: Long = 0

    /** The app_advance_options_modified column; false until set. */
    var app_advance_options_modified: Boolean = false

    /**
     * Keeps a pending "add" or "move" state until that operation itself resolves.
     */
    fun setCloudSync(cloudSync : String) {
        //Don't change the sync value to synchronised if current value stored in the object denotes that is under "add" or "move" sync status
        if (sync != "add" && sync != "move") {
            sync = cloudSync
        }
    }
}
