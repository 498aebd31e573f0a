package com.zoho.sdk.vault.providers

import app.verification2.CallbackAdapter
import app.vault.BooleanResultHandler
import com.zoho.sdk.vault.preference.AppStatePref
import com.zoho.sdk.vault.rest.VaultApi
import errors.VaultError
import app.vault.session.VaultSession
import app.security.SecretVaultRepository
import com.zoho.sdk.vault.model.LicenseDetail
import com.zoho.sdk.vault.model.VaultResponse
import kotlin.coroutines.suspendCoroutine
import retrofit2.Callback

/**
 * Handles fetching license details from the Vault API.
 *
 * It respects cache status via [AppStatePref] unless an explicit [forceRefresh] is requested.
 * Fetch errors are reported to the [callback].
 *
 * Checks [AppStatePref.isLicenseDetailsFetched()] before making network calls.
 */
internal class LicenseDetailsFetcher(
    private val holder: VaultSession,
    private val forceRefresh: Boolean,
    private val callback: BooleanResultHandler
) {
    suspend fun fetch() {
        val appStatePref: AppStatePref = holder.appStatePref
        // A cached result is reused only when no refresh is forced.
        if (appStatePref.isLicenseDetailsFetched() && !forceRefresh) return

        try {
            // The cast sits inside the try, but a ClassCastException is not a VaultError, so it
            // still propagates.
            val repository = holder.dataSource as SecretVaultRepository

            // Suspends until the enqueued call resumes the continuation, through success or
            // through the error adapter.
            suspendCoroutine<Unit> { cont ->
                (repository.vaultApi as VaultApi).getLicenseDetails().enqueue(
                    VaultCallbackContinuation(
                        CallbackAdapter(cont, 11),
                        repository,
                        ResumeOnSuccess(cont, 1),
                        repository.accountProvider as VaultContext
                    ) as Callback<VaultResponse<List<LicenseDetail>>>
                )
            }

        } catch (error: VaultError) {
            // A VaultError is reported with false, not rethrown, so fetch itself completes
            // normally.
            callback.onResult(error, false)
        }
    }
}
