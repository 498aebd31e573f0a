/*
 * Runs startupWork on the IO dispatcher and suspends the caller until it returns.
 */
package app.tpa

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 suspend fun startup() {
        withContext(Dispatchers.IO) {
            startupWork()
        }
    }
