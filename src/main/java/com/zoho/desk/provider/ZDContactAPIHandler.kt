/*
 * Offers contact requests (listing, fetching, creating and updating contacts, a contact's tickets,
 * and contacts by id) as one object over a shared repository. No call checks or alters its input,
 * so any change in behaviour belongs in ZDRepository.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.contacts.ZDContactDetail
import com.zoho.desk.provider.contacts.ZDContactsList
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.tickets.ZDTicketsList

import java.util.ArrayList
import java.util.HashMap

/**
 * Every method forwards its arguments unchanged to the repository from ZDRepository.instance.
 * Results arrive through the callback, never as a return value.
 */
object ZDContactAPIHandler {
    /**
     * Read once, on first use of this object, so every call here shares that one repository.
     */
    private val repository = ZDRepository.instance
    fun getAllContacts(callback: ZDCallback<ZDContactsList>, orgId: String,  optionalParams: HashMap<String, Any>?) {
        repository.getAllContacts(callback, orgId, optionalParams)
    }

    fun getContact(callback: ZDCallback<ZDContactDetail>, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        repository.getContact(callback, orgId, contactId, optionalParams)
    }

    /**
     * lastName is the only contact field taken as its own parameter; any other fields must travel
     * in optionalParams.
     */
    fun createContact(callback: ZDCallback<ZDContactDetail>, orgId: String, lastName: String, optionalParams: HashMap<String, Any>?) {
        repository.createContact(callback, orgId, lastName, optionalParams)
    }

    fun updateContact(callback: ZDCallback<ZDContactDetail>, orgId: String,  contactId: String, optionalParams: HashMap<String, Any>?) {
        repository.updateContact(callback, orgId, contactId, optionalParams)
    }

    fun getTicketsByContact(callback: ZDCallback<ZDTicketsList>, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        repository.getTicketsByContact(callback, orgId, contactId, optionalParams)
    }

    /**
     * ids goes through as given, with no check here for an empty list or duplicate entries.
     */
    fun listContactsByIds(callback: ZDCallback<ZDContactsList>, orgId: String, ids: ArrayList<String>, optionalParams: HashMap<String, Any>?) {
        repository.listContactsByIds(callback, orgId, ids, optionalParams)
    }

}
