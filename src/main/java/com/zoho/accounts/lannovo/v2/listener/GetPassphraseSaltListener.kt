/*
 * Delivers a PassphraseSalt on success, otherwise a failure message.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.response.PassphraseSalt

interface GetPassphraseSaltListener {
    fun onSuccess(passphraseSalt: PassphraseSalt)
    fun onFailure(message: String)
}
