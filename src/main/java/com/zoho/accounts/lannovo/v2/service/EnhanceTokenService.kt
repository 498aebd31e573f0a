/*
 * Runs as queued background work that reads the current user's zuid and passes it to IAMOAuth2SDK
 * getUserById, ignoring whatever comes back.
 */
package com.zoho.accounts.lannovo.v2.service

import android.content.Intent

import androidx.core.app.JobIntentService

import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK

class EnhanceTokenService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        val zuid = MyZohoUtil().getCurrentUser().zuid
        IAMOAuth2SDK.getInstance(applicationContext).getUserById(zuid)
    }
}
