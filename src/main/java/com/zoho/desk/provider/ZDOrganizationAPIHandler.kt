package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.organizations.ZDOrganization
import com.zoho.desk.provider.organizations.ZDOrganizationList
import com.zoho.desk.provider.respositorylayer.ZDRepository

object ZDOrganizationAPIHandler {
    private val repository = ZDRepository.instance

    /**
     * Get all the organizations.
     *
     * @param callback returns ZDOrganizationList object
     */
    fun getAllOrganizations(callback: ZDCallback<ZDOrganizationList>) {
        // Takes no orgId, unlike every other call in these handlers.
        repository.getOrganizationsList(callback)
    }

    /**
     * Get the details of an organization.
     *
     * @param callback returns ZDOrganization object
     * @param orgId unique id of the organization
     */
    fun getOrganization(callback: ZDCallback<ZDOrganization>, orgId: String) {
        // orgId selects the one organization returned. No optional parameters are accepted.
        repository.getOrganization(callback, orgId)
    }
}
