/*
 * Bridges CommonListener to a coroutine. The awaiting caller reads null as success and a message
 * as failure.
 */
package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import kotlin.coroutines.Continuation

class NetworkUtilSyncAuthenticatorCallbackClosure4x1(continuation : Continuation<String?>) : CommonListener {
    private val cont = continuation
    override fun onSuccess() {
        cont.resumeWith(Result.success(null))
    }

    /**
     * Failure still resumes with Result.success, so the coroutine does not throw.
     */
    override fun onFailure(message: String) {
        cont.resumeWith(Result.success(message))
    }
}
