/*
 * Runs search requests by forwarding them to the shared repository, and turns a raw search
 * response into typed rows. searchAcrossEntities delivers an untyped JsonObject. searchParser can
 * take such an object together with the module that was asked for. It builds a ZDSearchList whose
 * rows are ticket, contact, account or task details, or a plain ZDSearch for anything else.
 */
package com.zoho.desk.provider

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.contacts.ZDContactDetail
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.search.ZDSearch
import com.zoho.desk.provider.search.ZDSearchAccountsList
import com.zoho.desk.provider.search.ZDSearchContactsList
import com.zoho.desk.provider.search.ZDSearchList
import com.zoho.desk.provider.search.ZDSearchTasksList
import com.zoho.desk.provider.search.ZDSearchTicketsList
import com.zoho.desk.provider.tasks.ZDTasksDetail
import com.zoho.desk.provider.tickets.ZDTicketDetail

import java.util.ArrayList
import java.util.HashMap

object ZDSearchAPIHandler {

    private val repository = ZDRepository.instance

    fun searchAcrossEntities(callback: ZDCallback<JsonObject>, orgId: String, searchString: String, module : String?, optionalParams: HashMap<String, Any>?) {
        repository.searchAcrossEntities(callback, orgId, searchString, module, optionalParams)
    }

    fun searchTickets(callback: ZDCallback<ZDSearchTicketsList>, orgId: String, optionalParams: HashMap<String, Any>?) {
        repository.searchTickets(callback, orgId, optionalParams)
    }

    fun searchAccounts(callback: ZDCallback<ZDSearchAccountsList>, orgId: String, optionalParams: HashMap<String, Any>?) {
        repository.searchAccounts(callback, orgId, optionalParams)
    }

    fun searchContacts(callback: ZDCallback<ZDSearchContactsList>, orgId: String, optionalParams: HashMap<String, Any>?) {
        repository.searchContacts(callback, orgId, optionalParams)
    }

    fun searchTasks(callback: ZDCallback<ZDSearchTasksList>, orgId: String, optionalParams: HashMap<String, Any>?) {
        repository.searchTasks(callback, orgId, optionalParams)
    }

    /**
     * Returns an empty ZDSearchList with data left unset when responseJson is null. Otherwise
     * responseJson must hold a "data" array of JSON objects, because getAsJsonArray and
     * asJsonObject are used without checks. An empty array gives an empty list.
     */
    fun searchParser(responseJson: JsonObject?, module: String?): ZDSearchList {
        val zdSearchList = ZDSearchList()
        responseJson?.let {
            val searchList = ArrayList<ZDSearch>()
            // Parses the object's text again, so rows are read from a fresh tree rather than from
            // the caller's object.
            val jsonObject = JsonParser().parse(responseJson.toString()).asJsonObject
            val dataJsonArray = jsonObject.getAsJsonArray("data")
            val gson = Gson()
            for (i in 0 until dataJsonArray.size()) {
                val zdSearchObject = dataJsonArray[i]
                val jsonElement = zdSearchObject.asJsonObject
                // Each row's own module wins over the one asked for
                val searchedObjModule = jsonElement["module"]?.takeIf { it.isJsonPrimitive }?.asString ?: module ?: ""
                // Matching is exact and case-sensitive, so "Contacts", or "" from a missing module
                // with a null argument, falls to the else branch. Example: module "tickets" with a
                // row marked "contacts" gives ZDContactDetail.
                when (searchedObjModule) {
                    "tickets" -> {
                        searchList.add(
                            gson.fromJson(
                                jsonElement,
                                ZDTicketDetail::class.java
                            )
                        )
                    }
                    "contacts" -> {
                        searchList.add(
                            gson.fromJson(
                                jsonElement,
                                ZDContactDetail::class.java
                            )
                        )
                    }
                    "accounts" -> {
                        searchList.add(
                            gson.fromJson(
                                jsonElement,
                                ZDAccountDetail::class.java
                            )
                        )
                    }
                    "tasks" -> {
                        searchList.add(
                            gson.fromJson(
                                jsonElement,
                                ZDTasksDetail::class.java
                            )
                        )
                    }
                    else -> {
                        // The four detail types must all be ZDSearch subtypes for these adds to
                        // compile, so callers can test a row's type to recover the detail.
                        searchList.add(
                            gson.fromJson(
                                jsonElement,
                                ZDSearch::class.java
                            )
                        )
                    }
                }
            }
            // Set only after every row has parsed; a row that throws stops the call before this
            // line, so no partial list is stored.
            zdSearchList.data = searchList
        }
        return zdSearchList
    }
}
