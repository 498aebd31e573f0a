/*
 * Gson model for one profile record with its flags, type, name, description and nested
 * permissions.
 */
package com.zoho.desk.provider.profile

import com.google.gson.annotations.SerializedName

import java.util.HashMap

open class ZDProfile {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("default")
    var default: Boolean = false
    @SerializedName("isVisible")
    var isVisible: Boolean = false
    @SerializedName("type")
    var type: String = ""
    /**
     * Nested two levels, and the inner values are typed Any, so Gson fills them with its default
     * types, such as Double for numbers.
     */
    @SerializedName("permissions")
    var permissions: HashMap<String, HashMap<String, Any>> = hashMapOf()
    @SerializedName("name")
    var name: String = ""
    @SerializedName("description")
    var description: String = ""
}
