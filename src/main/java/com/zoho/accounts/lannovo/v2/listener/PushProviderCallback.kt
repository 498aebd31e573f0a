/*
 * Push provider hooks to fetch a token through PushTokenListener, to register for a token, and to
 * start listening from an Activity.
 */
package com.zoho.accounts.lannovo.v2.listener

import android.app.Activity
import android.content.Context

interface PushProviderCallback {
    fun getPushToken(context: Context, pushTokenListener: PushTokenListener)

    fun pushRegisterAndGetToken(appContext: Context)

    fun pushListenService(activity: Activity)
}
