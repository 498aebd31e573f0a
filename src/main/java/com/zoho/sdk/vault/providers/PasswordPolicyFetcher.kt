package com.zoho.sdk.vault.providers

import com.zoho.sdk.vault.preference.DbStatePref
import com.zoho.sdk.vault.rest.VaultApi
import app.verification2.CallbackAdapter
import errors.VaultError
import app.vault.session.VaultSession
import app.security.ApiRetrofitHolder
import com.zoho.sdk.vault.model.PolicyDetails
import com.zoho.sdk.vault.model.VaultResponse
import kotlin.coroutines.suspendCoroutine
import retrofit2.Callback

/**
 * Handles fetching password policies from the Vault API.
 *
 * This class fetches password policies only if they have not been previously retrieved
 * and stored in [DbStatePref]. Fetch errors ([VaultError]) are caught and ignored.
 *
 * Checks [DbStatePref.isPasswordPolicyFetched()] before making network calls.
 */
internal class PasswordPolicyFetcher(
    private val holder: VaultSession
) {
    /**
     * Once the fetched flag is set, the method returns at once and makes no network call.
     */
    suspend fun fetch() {
        // The cast throws ClassCastException if the holder carries another retrofit holder type;
        // that exception is not caught here.
        val retrofitHelper = holder.component
        val dbStatePref: DbStatePref = retrofitHelper.dbStatePref
        if (dbStatePref.isPasswordPolicyFetched()) return

        // Only VaultError is swallowed, so other exceptions still reach the caller.
        try {
            // Suspends until the enqueued call's callback resumes the continuation.
            suspendCoroutine<Unit> { cont ->
                retrofitHelper.api.getPasswordPoliciesNoPassSyncCheck().enqueue(
                    VaultCallbackContinuation(
                        CallbackAdapter(cont, 11),
                        retrofitHelper,
                        ResumeOnSuccess(cont, 3),
                        retrofitHelper.vaultContext,
                        4
                    ) as Callback<VaultResponse<PolicyDetails>>
                )
            }

        } catch (ignored: VaultError) {
            // Error is ignored
        }
    }
}
