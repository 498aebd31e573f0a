/*
 * Once the request headers are ready, the header map gets signature headers for the current epoch
 * time, the recovery key is derived from the passphrase and the recovery salt, and it is sent to
 * verifyRecoverySalt. NetworkUtilVerifyRecoverySaltHeaderSuccessClosure1x1 handles the reply with
 * the same activity and listener, and a header failure goes straight to the listener.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.request.RecoverySaltKey
import com.zoho.accounts.lannovo.v2.model.request.VerifyRecoverySalt
import com.zoho.accounts.lannovo.v2.model.response.PassphraseSalt
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt

/**
 * Header callback that proves the passphrase to the server: the key derived from the passphrase
 * with the recovery salt is sent for the server to check.
 */
class NetworkUtilVerifyRecoverySaltClosure(private val passphrase: String, private val passphraseSalt: PassphraseSalt, private val activity: Activity, private val listener: CommonListener): LannoVoHeaderCallback {

    override fun headerSuccess(header: HashMap<String, String>?) {
        // One epochTime string feeds both signatureHeader and getQueryMap, so both carry the same
        // time.
        val epochTime = System.currentTimeMillis().toString()
        MyZohoUtil().signatureHeader(epochTime, header!!)

        val api = ApiClient.getClient(header).create(ApiInterface::class.java)
        // The derivation is deterministic, so this key equals the cipher text that
        // generatePassphraseSalt made from the same passphrase and recovery salt.
        val recoveryKey = AESCrypt().generatePBKDF2KeyString(passphrase, passphraseSalt.recSalt)
        val request = VerifyRecoverySalt(RecoverySaltKey(recoveryKey))

        api.verifyRecoverySalt("self", "self", MyZohoUtil().getQueryMap(epochTime), request)
            .enqueue(NetworkUtilVerifyRecoverySaltHeaderSuccessClosure1x1(activity, listener))
    }

    override fun headerFailure(message: String?) {
        listener.onFailure(message!!)
    }
}
