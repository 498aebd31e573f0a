/*
 * Reacts to the outcome of verifying a passphrase against a challenge. On success, the user is
 * marked passphrase-synced, the challenge's privateKey is decrypted with the passphrase via
 * AESCrypt, and the passphrase and decrypted key are stored with the existing passphraseTime. On
 * failure, the stored passphrase is overwritten with empty values. The outer listener is optional.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallenge
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt

class NetworkUtilGetAndVerifyChallengeOldOnSuccessClosure1x1(
    private val zohoUser: ZohoUser,
    private val activity: Activity,
    private val passphraseChallenge: PassphraseChallenge,
    private val passphrase: String,
    private val commonListener: CommonListener?
) : CommonListener {

    override fun onSuccess() {
        zohoUser.setTpaPassphraseSynced(activity)
        val derivedKey = AESCrypt().decryptWithAES(passphraseChallenge.privateKey, passphrase)
        zohoUser.storePassphrase(Passphrase(passphrase, derivedKey!!, ""), zohoUser.passphraseTime)
        commonListener?.onSuccess()
    }

    /**
     * Empty fields, including an empty time, are stored before the caller hears of the failure.
     */
    override fun onFailure(message: String) {
        zohoUser.storePassphrase(Passphrase("", "", ""), "")
        commonListener?.onFailure(message)
    }

}
