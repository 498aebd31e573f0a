/*
 * Starts MFA setup once signed headers arrive. It reads the current user and the stored fcm_id,
 * signs the headers with a fresh timestamp and enqueues setupMode with the chosen sign-in mode,
 * preference, biometric type and primary flag. SetupMfaResponseCallback receives the same values
 * so it can write them onto the user when the server accepts them. A header failure goes straight
 * to setupFailed with its message.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.listener.SetupCompletedListener
import com.zoho.accounts.lannovo.v2.model.SetupMfaRequest
import com.zoho.accounts.lannovo.v2.model.SetupModeUpdate
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import java.util.HashMap

class LoginHelperSetupMfaClosure(
    private val activity: Activity,
    private val signinMode: Int,
    private val modePref: Int,
    private val bioType: Int,
    private val makePrimary: Boolean,
    private val loginHelper: LoginHelper,
    private val listener: SetupCompletedListener
) : LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        val user: ZohoUser = MyZohoUtil().getCurrentUser()
        val prefs = PreferenceHelper.customPrefs(activity)
        // A missing fcm_id falls back to an empty string rather than null.
        val token = prefs.getString("fcm_id", "")
        val ts = System.currentTimeMillis().toString()
        val setup = SetupMfaRequest(
            SetupModeUpdate(signinMode, modePref, bioType, makePrimary)
        )
        // ts feeds both the signature and the query map passed to setupMode, so they must share
        // it.
        MyZohoUtil().signatureHeader(ts, headers!!)
        val api: ApiInterface = ApiClient.getClient(headers).create(ApiInterface::class.java)
        val call = api.setupMode(
            "self",
            "self",
            token!!,
            MyZohoUtil().getQueryMap(ts),
            setup
        )
        call.enqueue(
            SetupMfaResponseCallback(
                activity, user, signinMode, bioType, modePref,
                loginHelper, listener
            )
        )
    }

    override fun headerFailure(message: String) {
        listener.setupFailed(message)
    }
}
