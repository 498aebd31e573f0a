package com.zoho.accounts.lannovo.v2.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zoho.sdk.vault.util.VaultRegistry
import vault.access.LogoutReason

/**
 * Queued when an account is removed: logs the vault of the user in the "zuid" input out, so its
 * state is kept as logged out and its screens leave it.
 */
class VaultLogoutService(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        performLogout()
        return Result.success()
    }

    suspend fun performLogout() {
        val zuid = inputData.getString("zuid")?.toLongOrNull() ?: return
        VaultRegistry.getVaultAsync(zuid).keyManager.logoutWithReason(LogoutReason.DEFAULT, "")
    }
}
