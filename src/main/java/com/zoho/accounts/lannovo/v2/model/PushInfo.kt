/*
 * Gson maps the gd_cs, gd_rh and gd_t JSON keys onto three lateinit strings.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

class PushInfo {

    /**
     * Reading any of these before it is set throws UninitializedPropertyAccessException.
     */
    @SerializedName("gd_cs")
    lateinit var gd_cs: String

    @SerializedName("gd_rh")
    lateinit var gd_rh: String

    @SerializedName("gd_t")
    lateinit var gd_t: String
}
