/*
 * Fetches one contract by id or lists an organization's contracts, forwarding each call unchanged
 * to the shared repository.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.contracts.ZDContractDetail
import com.zoho.desk.provider.contracts.ZDContractList
import com.zoho.desk.provider.respositorylayer.ZDRepository

import java.util.HashMap

object ZDContractAPIHandler {
    private val repository = ZDRepository.instance
    /**
     * Takes no optionalParam, so a single-contract request carries no extra values from this side.
     */
    fun getContract(callback : ZDCallback<ZDContractDetail>, orgId : String, contractId : String){
        repository.getContract(callback, orgId, contractId)
    }
    fun listAllContracts(callback : ZDCallback<ZDContractList>, orgId : String, optionalParam : HashMap<String, Any>?){
        repository.listAllContracts(callback, orgId, optionalParam)
    }
}
