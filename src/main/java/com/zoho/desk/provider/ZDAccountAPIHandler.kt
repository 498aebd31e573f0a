/*
 * Exposes the account endpoints as a singleton that holds nothing but a reference to
 * ZDRepository.instance, taken once when the object is first used. Each method passes its
 * callback, organization id and other arguments unchanged to the repository method of the same
 * name. The optional parameter maps may be null, except in updateAccount, where a non-null map is
 * required.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.accounts.ZDAccountsList
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.tickets.ZDTicketsList

import java.util.HashMap

object ZDAccountAPIHandler {
    private val repository = ZDRepository.instance
    fun listAllAccounts(
        callback: ZDCallback<ZDAccountsList>,
        orgId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        repository.listAllAccounts(callback, orgId, optionalParam)
    }

    fun getAccount(callback: ZDCallback<ZDAccountDetail>, orgId: String, accountId: String) {
        repository.getAccount(callback, orgId, accountId)
    }

    fun createAccount(
        callback: ZDCallback<ZDAccountDetail>,
        orgId: String,
        accountName: String,
        optionalParam: HashMap<String, Any>?
    ) {
        repository.createAccount(callback, orgId, accountName, optionalParam)
    }

    fun updateAccount(
        callback: ZDCallback<ZDAccountDetail>,
        orgId: String,
        accountId: String,
        optionalParam: HashMap<String, Any>
    ) {
        repository.updateAccount(callback, orgId, accountId, optionalParam)
    }

    fun getTicketsByAccount(
        callback: ZDCallback<ZDTicketsList>,
        orgId: String,
        accountId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.getTicketsByAccount(callback, orgId, accountId, optionalParams)
    }
}
