package zennonix

import android.app.Application
import app.di2.ServiceLocator
import base.AppticsModule
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The analytics SDK's start-up step chosen by kind. Kind 2 starts every module that
 * ZennonixCore loaded, with the application the SDK was given; it does nothing while the SDK is
 * switched off.
 */
class ZennonixInitTask(val kind: Int, val completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                if (!ZennonixCore.enabled) {
                    return
                }
                val application = ServiceLocator.getAppContext() as Application
                for (module in ZennonixCore.modules) {
                    if (module is AppticsModule) {
                        module.initModule(application)
                    }
                }
            }
        }
    }
}
