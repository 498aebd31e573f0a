package app.listeners

import app.auth.flow.AnalyticsLogger
import app.auth.flow.MapLoadTask
import app.callbacks2.MapResultListener
import kotlinx.coroutines.launch

/**
 * Receives the current user's header map that SdkInitializer asks TpaManager for, and hands it
 * to the SDK session through MapLoadTask on the analytics scope. An error is logged only.
 */
class HeaderResultListener : MapResultListener {
    override fun onResultMap(resultMap: HashMap<*, *>?) {
        if (resultMap == null) return
        @Suppress("UNCHECKED_CAST")
        val map = resultMap as HashMap<String, Any?>
        AnalyticsLogger.scope.launch {
            MapLoadTask(map)()
        }
    }

    override fun onError(message: String?) {
        AnalyticsLogger.logError("", message)
    }
}
