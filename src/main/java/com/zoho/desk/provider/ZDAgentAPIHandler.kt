/*
 * Passes agent queries to the shared ZDRepository.instance: listing agents, fetching one agent by
 * id, and getMyInfo and getMyPreferences, which take no agent id. Arguments go through unchanged.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.agents.ZDAgentList
import com.zoho.desk.provider.agents.ZDMyPreferences
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository

import java.util.HashMap

object ZDAgentAPIHandler {

    private val repository = ZDRepository.instance

    fun listAllAgents(callback: ZDCallback<ZDAgentList>,orgId: String,optionalParam : HashMap<String,Any>?) {
        repository.listAllAgents(callback,orgId,optionalParam)
    }

    fun getAgent(callback: ZDCallback<ZDAgentDetail>,orgId: String,agentId: String,optionalParam : HashMap<String,Any>?) {
        repository.getAgent(callback,orgId,agentId,optionalParam)
    }

    /**
     * Yields the same ZDAgentDetail type as getAgent, but it is called without an agent id.
     */
    fun getMyInfo(callback: ZDCallback<ZDAgentDetail>,orgId: String,optionalParam : HashMap<String,Any>?) {
        repository.getMyInfo(callback,orgId,optionalParam)
    }

    /**
     * Unlike the other methods here, it takes no optional parameter map.
     */
    fun getMyPreferences(callback: ZDCallback<ZDMyPreferences>,orgId: String){
        repository.getMyPreferences(callback,orgId)
    }

}
