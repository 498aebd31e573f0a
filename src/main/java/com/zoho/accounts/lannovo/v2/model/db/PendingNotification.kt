/*
 * Holds a zuid's pushMsg together with an optional type.
 */
package com.zoho.accounts.lannovo.v2.model.db

data class PendingNotification(var zuid:String, var pushMsg : String, var type : String?){
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it.
     */
    var id :Long = 0
}
