package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.roles.ZDRolesAgentIds
import com.zoho.desk.provider.roles.ZDRolesList

import java.util.HashMap

/**
 * Role calls are forwarded to the repository from ZDRepository.instance.
 */
object ZDRolesAPIHandler {
    private val repository = ZDRepository.instance

    /**
     * Get the list of roles.
     *
     * @param callback returns ZDRolesList object
     * @param orgId unique id of the organization
     * @param optionalParam optional request parameters
     */
    fun getRoles(callback: ZDCallback<ZDRolesList>, orgId: String, optionalParam: HashMap<String, Any>?) {
        // optionalParam may be null and is forwarded as null.
        repository.getRoles(callback, orgId, optionalParam)
    }

    /**
     * Get the ids of the agents in a role.
     *
     * @param callback returns ZDRolesAgentIds object
     * @param orgId unique id of the organization
     * @param roleId unique id of the role
     */
    fun getAgentsOnRoles(callback: ZDCallback<ZDRolesAgentIds>, orgId: String, roleId: String) {
        // The result holds agent ids only, as ZDRolesAgentIds. No optional parameters are
        // accepted.
        repository.getAgentsOnRoles(callback, orgId, roleId)
    }

}
