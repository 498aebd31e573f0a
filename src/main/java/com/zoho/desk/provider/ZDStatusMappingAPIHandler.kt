package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList

object ZDStatusMappingAPIHandler {

    /**
     * Initialised once, on first access to this object, and shared by every call below.
     */
    private val repository = ZDRepository.instance

    /**
     * Lists the status mappings of a specific layout
     * @param callback             handles {@link ZDStatusMappingList} object
     * @param orgId                org id of the user
     * @param layoutId             id of the layout
     * @return The list of status mappings in the layout
     *
     */
    fun getStatusMappings(callback: ZDCallback<ZDStatusMappingList>, orgId: String, layoutId: String) {
        // Results and errors reach the caller only through the callback; this method itself
        // returns nothing.
        repository.getStatusMappings(callback, orgId, layoutId)
    }
}
