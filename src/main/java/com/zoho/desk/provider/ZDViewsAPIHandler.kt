/*
 * Lists views for a given module by forwarding orgId, module and the nullable optional map
 * unchanged to the shared ZDRepository. The result is delivered as a ZDViewsList through the
 * caller's ZDCallback.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.views.ZDViewsList

import java.util.HashMap

object ZDViewsAPIHandler {

    private val repository: ZDRepository = ZDRepository.instance

    fun listAllView(
        callback: ZDCallback<ZDViewsList>,
        orgId: String,
        module: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.listAllView(callback, orgId, module, optionalParams)
    }
}
