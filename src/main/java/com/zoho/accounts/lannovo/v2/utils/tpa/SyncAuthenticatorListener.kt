/*
 * Calls the supplied syncAuthenticator on success or failure alike, ignoring the returned Job and
 * the message.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import com.zoho.accounts.lannovo.v2.listener.CommonListener

import kotlinx.coroutines.Job

class SyncAuthenticatorListener(private val syncAuthenticator: () -> Job) :CommonListener {
    override fun onSuccess() {
        syncAuthenticator()
    }

    override fun onFailure(message: String) {
        syncAuthenticator()
    }

}
