/*
 * Finds or creates VaultComponents by scanning VaultComponents.listenerRegistry for a matching
 * session id. When no registered vault matches, a new one is constructed. If that fails from a
 * protobuf parse error, a delayed refresh of the session's account storage is scheduled and the
 * error is rethrown. It also names each vault's database and maps keystore error codes to
 * localized messages, returning null for null or unlisted codes.
 */
package com.zoho.sdk.vault.util

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException as F_2
import com.zoho.accounts.lannovo.R
import app.auth.flow.AccountSessionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VaultRegistry {

    fun findVaultById(id: Long): VaultComponents? =
        VaultComponents.listenerRegistry.getAll().firstOrNull {
            it.sessionProvider.id == id
        }

    fun forEachVaultExcept(excludedId: Long?, callback: (VaultComponents) -> Unit) {
        VaultComponents.listenerRegistry.getAll().forEach { vault ->
            val isExcluded = excludedId?.let { vault.vaultId == it } == true
            if (!isExcluded && AccountSessionHelper.getCurrentUser() != null) {
                callback.invoke(vault)
            }
        }
    }

    suspend fun getVaultAsync(sessionId: Long): VaultComponents {
        try {
            // Only construction is switched to the main dispatcher; an existing match is returned
            // on the caller's context.
            return findVaultById(sessionId) ?: withContext(Dispatchers.Main) {
                VaultComponents(sessionId)
            }
        } catch (exception: F_2) {
            AppUtil.refreshAfterDelay(AccountStorageImpl(sessionId, VaultUtils.getApplication()))
            throw exception
        }
    }

    fun getOrCreateVault(sessionId: Long): VaultComponents {
        try {
            return findVaultById(sessionId) ?: VaultComponents(sessionId)
        }
        catch (exception: Exception) {
            // Only protobuf-caused failures schedule the refresh, but every exception is rethrown.
            if (AppUtil.hasProtobufCause(exception)) {
                AppUtil.refreshAfterDelay(AccountStorageImpl(sessionId, VaultUtils.getApplication()))
            }
            throw exception
        }
    }

    /**
     * The vault of the user with this zuid (a vault's id is its user's zuid): the registered one,
     * or a new one (getOrCreateVault).
     */
    fun forUser(zuid: Long): VaultComponents = getOrCreateVault(zuid)

    /**
     * For example, session 42 gives "42_vaultDataBase".
     */
    fun databaseName(sessionId: Long): String = "${sessionId}_vaultDataBase"

    @JvmStatic
    fun errorMessageForCode(code: Int?): String? = when (code) {
        120 ->
            VaultUtils.getApplication().getString(R.string.keystore_timeout)

        122 ->
            VaultUtils.getApplication().getString(R.string.keystore_alias_missing)

        121 ->
            VaultUtils.getApplication().getString(R.string.keystore_internal_error)

        125 ->
            VaultUtils.getApplication().getString(R.string.keystore_insufficient_space)

        126 ->
            VaultUtils.getApplication().getString(R.string.keystore_security_update)

        127 ->
            VaultUtils.getApplication().getString(R.string.keystore_invalid_key_state)

        else -> null
    }
}
