/*
 * Forwards reads and updates of an agent's signatures to a repository, passing the organization
 * id, agent id and data map through unchanged.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository

import java.util.HashMap

object ZDAgentSignaturesAPIHandler {
    /**
     * This handler builds its own ZDRepository with a constructor call when the object is first
     * used, rather than taking ZDRepository.instance as the other handlers do. Being a var, it can
     * be reassigned.
     */
    private var repository = ZDRepository()

    fun getSignaturesOfAgent(
        callback: ZDCallback<ZDAgentSignature>,
        orgId: String,
        agentId: String,
    ) {
        repository.getSignaturesOfAgent(callback, orgId, agentId)
    }


    /**
     * The two update methods differ only in the repository method they call, and both require a
     * non-null data map.
     */
    fun updateSignaturesOfAgent(
        callback: ZDCallback<ZDAgentSignature>,
        orgId: String,
        agentId: String,
        data: HashMap<String, Any>
    ) {
        repository.updateSignaturesOfAgent(callback, orgId, agentId, data)
    }

    fun updateCustomizedSignaturesOfAgent(
        callback: ZDCallback<ZDAgentSignature>,
        orgId: String,
        agentId: String,
        data: HashMap<String, Any>
    ) {
        repository.updateCustomizedSignaturesOfAgent(callback, orgId, agentId, data)
    }
}
