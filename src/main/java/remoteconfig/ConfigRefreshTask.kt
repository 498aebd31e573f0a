package remoteconfig

import com.zoho.zennonix.remoteconfig.RemoteConfigModuleImpl
import app.di2.ServiceLocator

internal object ConfigRefreshTask {

        /**
         * Syncs the remote-config module and returns the result unchanged.
         */
        suspend fun refresh(): Any? {
            val module = RemoteConfigModuleImpl.getModule()
            return ServiceLocator.syncManager.syncModule(module)
        }
    }
