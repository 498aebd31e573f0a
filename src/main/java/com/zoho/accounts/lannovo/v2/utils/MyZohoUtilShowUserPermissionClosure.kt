/*
 * Answers a positive or negative alert by writing true or false under a fixed key in the app's
 * custom preferences. Any reader must use this exact key string, trailing space included.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener

/**
 * Stores whether the CN DC permission was granted.
 * @property activity
 * @constructor
 */
class MyZohoUtilShowUserPermissionClosure constructor(private val activity: Activity) :
    AlertPositiveNegativeListener {
    override fun onPositiveClicked() {
        PreferenceHelper.set(PreferenceHelper.customPrefs(activity), "is_CN_DC_permission_granted ", true)
    }

    override fun onNegativeClicked() {
        PreferenceHelper.set(PreferenceHelper.customPrefs(activity), "is_CN_DC_permission_granted ", false)
    }
}
