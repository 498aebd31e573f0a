package com.zoho.sdk.vault.providers

import com.zoho.sdk.vault.model.SecretAttributes
import common.logError
import errors.VaultError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.security.SecretRecord

/**
 * Inserts enterprise vault secrets.
 *
 * The open vault details are fetched first; if that fails the error is logged
 * and the insert is aborted with an [IllegalStateException]. Otherwise the
 * secrets are saved through the [repository].
 */
internal class EnterpriseSecretInserter(
    private val repository: SecretRepository,
    private val secrets: List<SecretRecord>,
    private val attributes: SecretAttributes?,
    private val isEnterprise: Boolean,
    private val notifyListeners: Boolean,
    private val refreshOnFailure: Boolean,
    private val excludedIds: Collection<String>?
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * SecretRepository's form: the block is handed to runBlocking (Ee.E_2.E), with no continuation
     * of its own yet.
     */
    constructor(
        repository: SecretRepository,
        secrets: List<SecretRecord>,
        attributes: SecretAttributes?,
        isEnterprise: Boolean,
        notifyListeners: Boolean,
        refreshOnFailure: Boolean,
        excludedIds: Collection<String>?,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(repository, secrets, attributes, isEnterprise, notifyListeners, refreshOnFailure, excludedIds)

    /**
     * Run as a coroutine block (suspend CoroutineScope.() -> Unit): inserts in the given scope.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (suspend { insert(scope) }).startCoroutineUninterceptedOrReturn(completion)

    /**
     * The open vault is fetched first, and any VaultError stops the insert before anything is
     * saved.
     */
    suspend fun insert(scope: CoroutineScope) {
        try {
            repository.secretDao.fetchOpenVault()
        } catch (fetchError: VaultError) {
            // The original error is logged because the exception thrown next does not carry it.
            scope.logError { fetchError.toString() }
            // error() throws IllegalStateException, so saveSecrets is never reached after a failed
            // fetch.
            error(
                "attempting to insert enterprise secret before setting up enterprise key, " +
                        "Key re-fetch too failed"
            )
        }
        repository.saveSecrets(
            secrets,
            attributes,
            isEnterprise,
            notifyListeners,
            refreshOnFailure,
            excludedIds,
        )
    }
}
