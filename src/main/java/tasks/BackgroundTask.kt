package tasks

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Start work the application hands to a background executor; kind selects the work and fixes what
 * type target must have. The executor the task runs on is passed in, so follow-up work stays on
 * the same thread.
 */
class BackgroundTask(
    private val kind: Int,
    private val target: Any,
    private val executor: Executor
) : Runnable {

    override fun run() {
        when (kind) {
            4 -> {
                // Loads the preference files the first screens read, so they are not read from
                // disk on the main thread; then the single-thread executor is shut down.
                val context = target as Context
                context.getSharedPreferences("preferences.xml", Context.MODE_PRIVATE).all
                context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE).all
                (executor as? ExecutorService)?.shutdown()
            }
        }
    }
}
