/*
 * Delivers a PassphraseChallenge on success, otherwise a failure message.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.response.PassphraseChallenge

interface GetChallengeListener {
    fun onSuccess(passphraseChallenge: PassphraseChallenge)
    fun onFailure(message: String)
}
