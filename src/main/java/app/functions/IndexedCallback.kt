package app.functions

import app.security.StageState
import secretlist.SecretListLoader
import java.util.concurrent.Executor

/**
 * The secret list's retry (SecretListViewModel hands it to its Listing as kind 18): every load
 * stage of the loader's request helper whose last task failed runs that task again on the
 * helper's executor, as the paging request helper retries its failed requests.
 */
class IndexedCallback(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        val helper = (target as SecretListLoader).requestHelper
        val failed = ArrayList<Runnable>()
        // The failed tasks are taken under the helper's lock and started after it is released.
        synchronized(helper.lock) {
            @Suppress("UNCHECKED_CAST")
            for (state in helper.tertiary as Array<StageState>) {
                val task = state.run as Runnable?
                if (task != null) {
                    failed.add(task)
                    state.run = null
                }
            }
        }
        for (task in failed) {
            (helper.secondary as Executor).execute(task)
        }
    }
}
