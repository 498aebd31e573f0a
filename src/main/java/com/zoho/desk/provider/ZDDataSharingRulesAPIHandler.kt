/*
 * Fetches an organization's data sharing rules through the shared repository, adding nothing of
 * its own.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.respositorylayer.ZDRepository

object ZDDataSharingRulesAPIHandler {

    private val repository = ZDRepository.instance

    fun getDataSharingRules(callback: ZDCallback<ZDDataSharing>, orgId: String) {
        repository.getDataSharingRules(callback, orgId)
    }

}
