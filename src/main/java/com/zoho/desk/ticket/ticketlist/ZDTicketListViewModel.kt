/*
 * Loads one page of tickets at a time. getTicketList puts together a query map from the page
 * offset, the department ids in dataSource.config and the optional filters from getOptionalParams.
 * It then asks ZDTicketAPIHandler.getAllTickets for the tickets of dataSource.orgId. On success
 * the page is added to dataSource.ticketList and also posted through ticketList; on failure the
 * exception is posted through onListFailure. getOptionalParams rebuilds the shared map and resets
 * maxLimit on every request, so both describe only the config that was in force for the latest
 * call.
 */
package com.zoho.desk.ticket.ticketlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.desk.core.listToString
import com.zoho.desk.provider.ZDTicketAPIHandler
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.tickets.ZDTicketsList
import com.zoho.desk.ticket.utils.ASSIGNEE
import com.zoho.desk.ticket.utils.CHANNEL
import com.zoho.desk.ticket.utils.DEPARTMENT_ID
import com.zoho.desk.ticket.utils.DUE_DATE
import com.zoho.desk.ticket.utils.FROM
import com.zoho.desk.ticket.utils.INCLUDE
import com.zoho.desk.ticket.utils.LIMIT
import com.zoho.desk.ticket.utils.PRIORITY
import com.zoho.desk.ticket.utils.RECEIVED_IN_DAYS
import com.zoho.desk.ticket.utils.SORT_BY
import com.zoho.desk.ticket.utils.STATUS
import com.zoho.desk.ticket.utils.VIEW_ID

import retrofit2.Call

class ZDTicketListViewModel : ViewModel() {

    /**
     * Holds the config, orgId and accumulated ticket list. Each request reads the config at the
     * moment it is sent, so changing it affects later requests only.
     */
    var dataSource = ZDTicketListDataSource()

    /**
     * Page size of the latest request: config.limit when it is positive, otherwise
     * TICKET_LIST_LIMIT (20). It is only set as a side effect of getOptionalParams.
     */
    var maxLimit = TICKET_LIST_LIMIT

    /**
     * Each value holds one page paired with the offset it was requested from, not the accumulated
     * list in dataSource.
     */
    val ticketList = MutableLiveData<ZDTicketListNetworkHelper>()

    /**
     * Receives the exception of any failed request; the accumulated list is left as it was.
     */
    var onListFailure = MutableLiveData<ZDBaseException>()

    /**
     * The map is kept across calls and rebuilt from the current config on each request.
     */
    val map = hashMapOf<String, Any>("featureFlags" to FEATURE_FLAGS_VAL)

    /**
     * from is the request offset. With config.from = 1, getTicketList(1) clears and refills the
     * accumulated list, while getTicketList(21) appends to it.
     */
    fun getTicketList(from: Int){
        val queryMap = HashMap<String, Any>()
        queryMap[FROM] = from
        // The department key is only sent when there is at least one id; the ids are joined into
        // one value with listToString.
        if (dataSource.config.departmentIds.isNotEmpty()){
            queryMap[DEPARTMENT_ID] = dataSource.config.departmentIds.listToString()
        }
        // getOptionalParams never sets FROM or DEPARTMENT_ID, so copying its entries cannot
        // overwrite the two keys set above.
        queryMap.putAll(getOptionalParams())
        ZDTicketAPIHandler.getAllTickets(object : ZDCallback<ZDTicketsList>() {
            override fun onSuccess(result: ZDResult<out ZDTicketsList>) {
                val response = result.data
                response?.let {
                    // An offset equal to the configured start marks a first page or a refresh, so
                    // old entries are dropped first to keep them from being duplicated.
                    if (from == dataSource.config.from){
                        dataSource.ticketList.clear()
                    }
                    dataSource.ticketList.addAll(response.data)
                    ticketList.postValue(ZDTicketListNetworkHelper(from, response.data))
                }?: run {
                    ticketList.postValue(ZDTicketListNetworkHelper(from, arrayListOf()))
                }
            }

            override fun onFailure(call: Call<ZDTicketsList>?, exception: ZDBaseException) {
                onListFailure.postValue(exception)
            }
        }, dataSource.orgId, queryMap)
    }

    /**
     * Returns the shared map itself; getTicketList copies its entries with putAll, so a later
     * rebuild does not change a query that has already been sent.
     */
    private fun getOptionalParams(): HashMap<String, Any> {
        val config = dataSource.config
        // clear drops filters left from the previous config, so featureFlags has to be added back
        // right after.
        map.clear()
        map["featureFlags"] = FEATURE_FLAGS_VAL
        maxLimit = TICKET_LIST_LIMIT

        if (config.dueDate.isNotEmpty())
            map[DUE_DATE] = config.dueDate

        if (config.assignee.isNotEmpty())
            map[ASSIGNEE] = config.assignee

        if (config.channel.isNotEmpty())
            map[CHANNEL] = config.channel

        // config.include is a val with a non-empty default, so this key is sent on every request.
        if (config.include.isNotEmpty())
            map[INCLUDE] = config.include

        // A limit of zero or less sends no LIMIT key and leaves maxLimit at 20.
        if (config.limit > 0) {
            map[LIMIT] = config.limit
            maxLimit = config.limit
        }

        if (config.sortBy.isNotEmpty())
            map[SORT_BY] = config.sortBy

        if (config.priority.isNotEmpty())
            map[PRIORITY] = config.priority

        // Only positive day counts are sent; 0 means the filter is off.
        if (config.receivedInDays > 0)
            map[RECEIVED_IN_DAYS] = config.receivedInDays

        if (config.viewId.isNotEmpty())
            map[VIEW_ID] = config.viewId

        if (config.status.isNotEmpty())
            map[STATUS] = config.status
        return map
    }

    companion object {
        /**
         * Comma-separated list sent under the "featureFlags" key on every request.
         */
        const val FEATURE_FLAGS_VAL =
            "multiLayout,ticketTeam,spamDetails,Blueprint,sharedDepartments,secondaryContacts"
        const val TICKET_LIST_LIMIT = 20
    }

}
