/*
 * Loads the remote-config module's section through a ConfigSectionLoader over the module-update
 * service and returns the resulting JSON, which may be null.
 */
package remoteconfig

import com.zoho.zennonix.remoteconfig.RemoteConfigModuleImpl
import app.di2.ServiceLocator
import org.json.JSONObject
import app.updates.ConfigSectionLoader

internal object ConfigRefreshTask {

        suspend fun refresh(): JSONObject? {
            val module = RemoteConfigModuleImpl.getModule()
            return ConfigSectionLoader(ServiceLocator.getModuleUpdates(), module).load()
        }
    }
