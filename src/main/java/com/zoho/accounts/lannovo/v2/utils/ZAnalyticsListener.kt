package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.zennonix.ui.SettingActionImpl

import tracking.TrackingState

/**
 * The answer to the personalize dialog: usage and crash reports are sent with the user's identity
 * when the user agrees, without it otherwise. Either way the dialog is not shown again for the
 * current user.
 */
class ZAnalyticsListener(private val activity: Activity) : AlertPositiveNegativeListener {

    override fun onPositiveClicked() {
        SettingActionImpl().setTrackingState(TrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII)
        markDialogShown()
    }

    override fun onNegativeClicked() {
        SettingActionImpl().setTrackingState(TrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII)
        markDialogShown()
    }

    private fun markDialogShown() {
        val currentUser = MyZohoUtil().getCurrentUser()
        currentUser.trackDialogShown = true
        LannoVoDBHandler.insertOrReplaceUser(currentUser)
    }
}
