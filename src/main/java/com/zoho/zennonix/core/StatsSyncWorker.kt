/*
 * Runs as a WorkManager coroutine job that syncs stored stats on the IO dispatcher. If this
 * process has no app context yet, the job first gives the service locator its own context and the
 * enabled flag. A failed sync asks WorkManager to retry.
 */
package com.zoho.zennonix.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.zennonix.init.AppState
import base.AppticsModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di2.ServiceLocator

internal class StatsSyncWorker(val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Without this, the sync manager obtained next would find no app context set.
        if (!ServiceLocator.isAppContextInitialized()) {
            ServiceLocator.appContext = appContext
            AppticsModule.isEnabled = AppState.isEnabled(appContext)
        }
        val dependencies = ServiceLocator.getStatsSyncManager()
        val isSuccess = withContext(Dispatchers.IO) {
            dependencies.syncStats()
        }
        return if (isSuccess) {
            Result.success()
        } else Result.retry()
    }
}
