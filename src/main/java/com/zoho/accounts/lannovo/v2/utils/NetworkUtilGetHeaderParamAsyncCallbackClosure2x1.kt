/*
 * Bridges the header callback to a suspended caller: success resumes with the header map, and
 * failure resumes normally with a one-entry map under "failed".
 */
package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NetworkUtilGetHeaderParamAsyncCallbackClosure2x1 internal constructor(
        private val cont: Continuation<HashMap<String, String>>): LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>){
        cont.resume(headers)
    }

    override fun headerFailure(message: String?) {
        val errorHeader = HashMap<String, String>()
        // A null message becomes an empty string, so callers must test for the "failed" key, not
        // for a non-empty value.
        errorHeader["failed"] = message ?: ""
        cont.resume(errorHeader)
    }
}
