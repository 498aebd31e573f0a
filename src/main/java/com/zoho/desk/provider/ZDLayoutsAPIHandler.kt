/*
 * Loads layout data for an organization by forwarding each call to a repository.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.layouts.ZDLayoutList
import com.zoho.desk.provider.respositorylayer.ZDRepository

import java.util.HashMap

object ZDLayoutsAPIHandler {
    /**
     * Builds its own ZDRepository at first use instead of taking ZDRepository.instance, as the
     * other handlers here do.
     */
    private var repository = ZDRepository()

    /**
     * layoutId and module are nullable but have no default, while optionalParam defaults to null
     * and may be left out.
     */
    fun getMyForm(
        callback: ZDCallback<ZDLayoutDetails>,
        orgId: String,
        layoutId: String?,
        module: String?,
        optionalParam: HashMap<String, Any>? = null
    ) {
        repository.getMyForm(callback, orgId, layoutId, module, optionalParam)
    }

    fun getLayouts(
        callback: ZDCallback<ZDLayoutList>,
        orgId: String,
        moduleName: String,
        optionalParams : HashMap<String, Any>?
    ) {
        repository.getLayouts(callback, orgId, moduleName, optionalParams)
    }
}
