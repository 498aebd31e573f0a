/*
 * Coroutine scope whose coroutines run on the IO dispatcher under one SupervisorJob. A failed
 * child therefore does not cancel its siblings or the scope.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class MicsHandler private constructor() : CoroutineScope {

    private val job = SupervisorJob()

    /**
     * The context is rebuilt on each read but always from the same job, so cancelling job cancels
     * everything launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    companion object {
        private var instance: MicsHandler? = null

    }
}
