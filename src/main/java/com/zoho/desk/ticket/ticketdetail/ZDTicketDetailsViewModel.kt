/*
 * Drives a ticket detail screen: it fetches a ticket and the data needed to judge what the current
 * agent may do with it, posts most results to their own LiveData, and copies results into the
 * shared ZDTicketDataSource. loadPage starts the chain, in which the ticket fetch leads to the
 * layout form, status mapping, mail configuration, assignee and read mark, and a loaded mail
 * configuration leads in turn to the latest-thread fetch and the thread used for the channel logo.
 * initDownload and channelLogo hand groups of these LiveData to combine helpers whose lambdas
 * store the values in dataSource, and updateAbility then derives ticketAbility from what
 * dataSource holds. Ticket actions report through triggerToast, errorMessage or
 * conversationAction, and ticket-level actions re-fetch the ticket on success.
 */
package com.zoho.desk.ticket.ticketdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zoho.desk.caching.ZDCache
import com.zoho.desk.provider.ZDAgentAPIHandler
import com.zoho.desk.provider.ZDDataSharingRulesAPIHandler
import com.zoho.desk.provider.ZDLayoutsAPIHandler
import com.zoho.desk.provider.ZDMailConfigurationsAPIHandler
import com.zoho.desk.provider.ZDProfilesAPIHandler
import com.zoho.desk.provider.ZDRolesAPIHandler
import com.zoho.desk.provider.ZDStatusMappingAPIHandler
import com.zoho.desk.provider.ZDThreadAPIHandler
import com.zoho.desk.provider.ZDTicketAPIHandler
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.roles.ZDRole
import com.zoho.desk.provider.roles.ZDRolesList
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDLastThread
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.utils.ZDPermissionUtility
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.conversation.ZDConversationAction
import com.zoho.desksdkui.util.orFalse

import retrofit2.Call

/**
 * Every callback writes with postValue, which applies the value later on the main thread, so
 * reading a field's .value right after a post may still return the old value.
 */
class ZDTicketDetailsViewModel : ViewModel() {

    /**
     * Latest thread fetched under the mail config's private-thread setting; null when there is
     * none or the fetch failed.
     */
    var latestThread = MutableLiveData<ZDThreadDetail?>()

    /**
     * Thread used for the channel logo; it can come from a second request when latestThread was
     * limited to public threads.
     */
    var lastThreadForLogo = MutableLiveData<ZDThreadDetail?>()

    val ticketDetail = MutableLiveData<ZDTicketDetail>()

    val myForm = MutableLiveData<ZDLayoutDetails>()

    val profilePermission = MutableLiveData<ZDProfile>()

    var conversationAction = MutableLiveData<ZDConversationAction>()

    var dataSharing = MutableLiveData<ZDDataSharing>()

    var roles = MutableLiveData<ArrayList<ZDRole>>()

    var assigneeDetail = MutableLiveData<ZDAgentDetail>()

    var currentUser = MutableLiveData<ZDAgentDetail>()

    var statusMapping = MutableLiveData<ZDStatusMappingList>()

    /**
     * String resource ID of a toast: the caller's success text, or
     * R.string.zd_something_went_wrong when an action fails with error code 500.
     */
    var triggerToast = MutableLiveData<Int?>()

    /**
     * Server details text from a failed action whose error code is not 500.
     */
    var errorMessage = MutableLiveData<String?>()

    /**
     * Set to true by the ticket and latest-thread fetches; many failure paths also post false even
     * when they never posted true.
     */
    var loader = MutableLiveData<Boolean>()

    var mailConfig = MutableLiveData<ZDMailConfigurations>()

    /**
     * Supplies orgId and ticketId to every request here and keeps the copies of fetched data that
     * updateAbility and the combine lambdas read.
     */
    var dataSource = ZDTicketDataSource()

    /**
     * Raised by failures on the load path; the post is skipped while the value already reads true,
     * so repeated failures do not post it again.
     */
    val triggerSomethingWentWrong = MutableLiveData<Boolean>()

    companion object {
        // Sent as the include parameter of the ticket detail request.
        const val INCLUDE_VAL = "contacts,products,departments,team,assignee"
        // Sent as the featureFlags parameter of the same request.
        const val FEATURE_FLAGS_VAL = "multiLayout,ticketTeam,spamDetails,Blueprint,sharedDepartments,secondaryContacts"
    }

    /**
     * Fires the ticket, profile, data sharing and my-info requests together; their callbacks
     * arrive in no fixed order, so nothing here may rely on one finishing before another.
     */
    fun loadPage(){
        getTicketDetail(false)
        loadProfilePermission()
        getDataSharingDetail()
        getMyInfo()
        // initDownload caches roles per org under the key roles; a cached non-empty list is posted
        // without a request, while an empty cached list is fetched again from offset 0.
        if (ZDCache.isDataAvailable(dataSource.orgId, "roles")) {
            val roles = ZDCache.getData(dataSource.orgId, "roles") as ArrayList<ZDRole>?
            if (roles?.isEmpty().orFalse()){
                getRoles(0)
            }else{
                this.roles.postValue(roles)
            }
        } else {
            getRoles(0)
        }
    }

    fun initDownload(): MutableLiveData<Boolean> {
       // Returns the LiveData built by ticketDetailCombine; its lambda copies the seven received
       // values into dataSource.
       return ticketDetailCombine(ticketDetail,profilePermission,myForm,dataSharing,roles,latestThread,dataSource,mailConfig){ ticketDetail,profilePermission,myForm,dataSharing,roles,latestThread,mailConfig->
            dataSource.ticketDetail = ticketDetail
            // A last thread already held in dataSource.config replaces the one that came with the
            // ticket response.
            dataSource.config.ticket?.lastThread?.let {
                dataSource.ticketDetail?.lastThread = it
            }
            dataSource.profilePermission = profilePermission
            dataSource.myForm = myForm
            dataSource.dataSharing = dataSharing
            dataSource.roles = roles ?: arrayListOf()
            dataSource.latestThread = latestThread
            dataSource.mailConfig = mailConfig
            // Caching the roles lets a later loadPage for the same org skip the paged roles fetch.
            ZDCache.setData(dataSource.orgId, "roles", roles as Any)
        }
    }

    fun channelLogo(): MutableLiveData<Boolean> {
        // The lambda keeps dataSource's ticket and logo thread in step with the values the combine
        // helper passes in.
        return ticketChannelLogoCombine(ticketDetail,lastThreadForLogo,dataSource){ ticketDetail,lastThreadForLogo->
            dataSource.ticketDetail = ticketDetail
            dataSource.latestThreadForLogo = lastThreadForLogo
        }
    }

    /**
     * isUpdateCall is false on the first load from loadPage and true on the refreshes that follow
     * a successful ticket action.
     */
    private fun getTicketDetail(isUpdateCall: Boolean) {
        loader.postValue(true)
        ZDTicketAPIHandler.getTicketDetail(object : ZDCallback<JsonObject>() {
            override fun onFailure(call: Call<JsonObject>?, exception: ZDBaseException) {
                loader.postValue(false)
                if (!triggerSomethingWentWrong.value.orFalse()) {
                    triggerSomethingWentWrong.postValue(true)
                }
            }

            override fun onSuccess(result: ZDResult<out JsonObject>) {
                result.data?.let {
                    loader.postValue(false)
                    val detail = Gson().fromJson(it, ZDTicketDetail::class.java)
                    ticketDetail.postValue(detail)
                    // Form and status mapping depend on the layout and are fetched only on the
                    // first load; refreshes keep what was fetched before.
                    if (!isUpdateCall) {
                        getMyForm(detail.layoutId)
                        getStatusMapping(detail.layoutId)
                    }
                    // Runs only while no configuration is stored; its callback goes on to load the
                    // latest thread, so a refresh with a stored configuration does not reload the
                    // latest thread here.
                    if (dataSource.mailConfig == null) {
                        downloadMailConfiguration(detail.departmentId)
                    }
                    // Assignee lookup and read mark run on every successful fetch, refreshes
                    // included.
                    getAgentDetail(detail.assigneeId)
                    markTicketAsRead(detail.id)
                }
            }
        }, dataSource.orgId, dataSource.ticketId, hashMapOf("include" to INCLUDE_VAL, "featureFlags" to FEATURE_FLAGS_VAL))
    }
    
    /**
     * The profile reaches dataSource only through initDownload's lambda; this method just posts
     * it.
     */
    private fun loadProfilePermission() {
        ZDProfilesAPIHandler.getMyProfileDetail(object : ZDCallback<ZDProfile>() {
            override fun onFailure(call: Call<ZDProfile>?, exception: ZDBaseException) {
                loader.postValue(false)
                if (!triggerSomethingWentWrong.value.orFalse()) {
                    triggerSomethingWentWrong.postValue(true)
                }
            }

            override fun onSuccess(result: ZDResult<out ZDProfile>) {
                result.data?.let {
                    profilePermission.postValue(it)
                }
            }
        }, dataSource.orgId)
    }

    /**
     * Public so callers can reload the assignee directly; a failed request leaves the previous
     * assigneeDetail in place.
     */
    fun getAgentDetail(agentId: String?) {
        // A null assignee id sends no request and clears assigneeDetail.
        if (agentId == null) {
            assigneeDetail.postValue(null)
            dataSource.assigneeDetail = null
        }
        agentId?.let {
            ZDAgentAPIHandler.getAgent(object : ZDCallback<ZDAgentDetail>() {
                override fun onFailure(call: Call<ZDAgentDetail>?, exception: ZDBaseException) {
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult<out ZDAgentDetail>) {
                    result.data?.let {
                        assigneeDetail.postValue(it)
                        dataSource.assigneeDetail = it
                    }
                }
            }, dataSource.orgId, agentId, null)
        }
    }

    /**
     * Fills currentUser and dataSource.currentUser, which updateAbility reads as the acting agent.
     */
    private fun getMyInfo() {
        ZDAgentAPIHandler.getMyInfo(object : ZDCallback<ZDAgentDetail>() {
            override fun onFailure(call: Call<ZDAgentDetail>?, exception: ZDBaseException) {
                loader.postValue(false)
            }

            override fun onSuccess(result: ZDResult<out ZDAgentDetail>) {
                result.data?.let {
                    currentUser.postValue(it)
                    dataSource.currentUser = it
                }
            }
        }, dataSource.orgId, null)
    }

    /**
     * Posts the layout to myForm only; dataSource.myForm is filled later by initDownload's lambda.
     */
    private fun getMyForm(layoutId: String?) {
        ZDLayoutsAPIHandler.getMyForm(object : ZDCallback<ZDLayoutDetails>() {
            override fun onFailure(call: Call<ZDLayoutDetails>?, exception: ZDBaseException) {
                loader.postValue(false)
                if (!triggerSomethingWentWrong.value.orFalse()) {
                    triggerSomethingWentWrong.postValue(true)
                }
            }

            override fun onSuccess(result: ZDResult<out ZDLayoutDetails>) {
                result.data?.let {
                    myForm.postValue(it)
                }
            }
        }, dataSource.orgId, layoutId, null, null)

    }

    /**
     * Called once the mail configuration resolves, so privateThreadConfig is read from
     * dataSource.mailConfig at that point; the empty fallback configuration is never stored there,
     * which leaves the setting false and the request public-only.
     */
    fun loadLatestThread(){

        // Holds the private thread config; the request asks for public threads only when it is off
        val needPublic = dataSource.mailConfig?.privateThreadConfig ?: false
        loader.postValue(true)
        ZDThreadAPIHandler.getLatestThread(object : ZDCallback<ZDThreadDetail>() {
            override fun onFailure(call: Call<ZDThreadDetail>?, exception: ZDBaseException) {
                loader.postValue(false)
                // Even after a failure the logo thread is still resolved; with the private setting
                // off this issues a second request covering all threads.
                latestThread.postValue(null)
                lastThreadForLogo.postValue(null)
                dataSource.isLatestThreadAvailable = false
                getLatestThreadForLogo(needPublic, null)
                if (!triggerSomethingWentWrong.value.orFalse()) {
                    triggerSomethingWentWrong.postValue(true)
                }
            }

            override fun onSuccess(result: ZDResult<out ZDThreadDetail>) {
                val data = result.data
                if (data != null) {
                    // Tags the result as a thread and reports a PENDING status as SUCCESS to its
                    // observers.
                    data.type = "thread"
                    if (data.status == "PENDING") {
                        data.status = "SUCCESS"
                    }
                    latestThread.postValue(data)
                    // Passing the fetched thread lets the logo path reuse it when no second
                    // request is needed.
                    getLatestThreadForLogo(needPublic, data)
                    dataSource.isLatestThreadAvailable = true
                } else {
                    latestThread.postValue(null)
                    lastThreadForLogo.postValue(null)
                    getLatestThreadForLogo(needPublic, null)
                    dataSource.isLatestThreadAvailable = false
                }
                loader.postValue(false)
            }
        }, dataSource.orgId, dataSource.ticketId,  hashMapOf("needPublic" to !needPublic))
    }

    /**
     * Worked cases: privateThreadConfig false gives needPublic false, so the first request was
     * public-only and this one asks for all threads; privateThreadConfig true gives needPublic
     * true, the first request already covered all threads, and the passed thread is reused.
     */
    private fun getLatestThreadForLogo(needPublic: Boolean, latestThread: ZDThreadDetail?){
        if (!needPublic) {
            // The latest thread was fetched as public only, so fetch the overall latest one for the logo
            ZDThreadAPIHandler.getLatestThread(object : ZDCallback<ZDThreadDetail>() {
                override fun onFailure(call: Call<ZDThreadDetail>?, exception: ZDBaseException) {
                    lastThreadForLogo.postValue(null)
                    dataSource.isLatestThreadAvailableForLogo = false
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult<out ZDThreadDetail>) {
                    val data = result.data
                    if (data != null) {
                        // Same normalisation as in loadLatestThread, so both LiveData see threads
                        // in the same form.
                        data.type = "thread"
                        if (data.status == "PENDING") {
                            data.status = "SUCCESS"
                        }
                        latestThreadUpdateIcon(data)
                        lastThreadForLogo.postValue(data)
                        dataSource.isLatestThreadAvailableForLogo = true
                    } else {
                        lastThreadForLogo.postValue(null)
                        dataSource.isLatestThreadAvailableForLogo = false
                    }
                }
            }, dataSource.orgId, dataSource.ticketId,  hashMapOf("needPublic" to false))
        }else{
            // Reuse path: latestThread may be null here, which posts null and leaves the ticket's
            // lastThread untouched.
            lastThreadForLogo.postValue(latestThread)
            latestThreadUpdateIcon(latestThread)
        }
    }

    /**
     * Only tickets whose channel is Email get lastThread rebuilt; thread.status must be non-null
     * or the !! throws. Example: status "Draft" lowercases to "draft" and sets isDraft true.
     */
    private fun latestThreadUpdateIcon(thread: ZDThreadDetail?) {
        if (dataSource.ticketDetail?.channel == "Email" && thread != null) {
            val lastThread = ZDLastThread().apply {
                channel = thread.channel
                direction = thread.direction
                isDraft = thread.status!!.lowercase() == "draft"
                isForward = thread.isForward
            }
            // Mutates the ticket held by dataSource in place; no LiveData is posted for this
            // change.
            dataSource.ticketDetail?.apply { this.lastThread = lastThread }
        }
    }

    private fun getDataSharingDetail(){
        ZDDataSharingRulesAPIHandler.getDataSharingRules(object : ZDCallback<ZDDataSharing>(){
            override fun onFailure(call: Call<ZDDataSharing>?, exception: ZDBaseException) {
                // An empty rule set is posted so dataSharing still receives a value;
                // dataSource.dataSharing keeps its previous content.
                dataSharing.postValue(ZDDataSharing())
                loader.postValue(false)
            }

            override fun onSuccess(result: ZDResult<out ZDDataSharing>) {
                result.data?.let {
                    dataSharing.postValue(it)
                    dataSource.dataSharing = it
                }
            }
        }, dataSource.orgId)
    }

    /**
     * Pages through roles 500 at a time, appending each page to dataSource.roles and taking the
     * next offset from that list's size, so the list must be empty when a fetch starts at from =
     * 0. Example: pages of 500 and 120 give calls with from 0 and 500 and one post of 620 roles.
     */
    fun getRoles(from: Int) {
        ZDRolesAPIHandler.getRoles(object: ZDCallback<ZDRolesList>(){
            override fun onFailure(call: Call<ZDRolesList>?, exception: ZDBaseException) {
                // Posts whatever pages have accumulated so far, which may be an empty list.
                roles.postValue(dataSource.roles)
                loader.postValue(false)
            }

            override fun onSuccess(result: ZDResult<out ZDRolesList>) {
                result.data?.let {
                    dataSource.roles.addAll(it.data)
                    // A full page of 500 means more roles may follow
                    if (it.data.size < 500) {
                        roles.postValue(dataSource.roles)
                    } else {
                        getRoles(dataSource.roles.size)
                    }
                }
            }

        }, dataSource.orgId, hashMapOf("from" to from, "limit" to 500))
   }


    /**
     * Reports through conversationAction with the conversation passed in and either "failed" or
     * the action's method.
     */
    fun discardDraft(conversation: ZDConversation,action: ZDThreadAction){
        ZDThreadAPIHandler.deleteDraft(object : ZDCallback<Void>() {
            override fun onFailure(call: Call<Void>?, exception: ZDBaseException) {
                conversationAction.postValue(ZDConversationAction(conversation,"failed"))
                loader.postValue(false)
            }

            override fun onSuccess(result: ZDResult<out Void>) {
                conversationAction.postValue(ZDConversationAction(conversation,action.method))
            }
        }, dataSource.orgId, action)
    }

    /**
     * On success the posted conversation is the thread returned by the server rather than the
     * draft passed in; a response without a body posts nothing.
     */
    fun sendDraft(conversation: ZDConversation ,action: ZDThreadAction){
        ZDThreadAPIHandler.sendDraft(object : ZDCallback<ZDThreadDetail>(){
            override fun onFailure(call: Call<ZDThreadDetail>?, exception: ZDBaseException) {
                conversationAction.postValue(ZDConversationAction(conversation,"failed"))
                loader.postValue(false)
            }
            override fun onSuccess(result: ZDResult<out ZDThreadDetail>) {
                result.data?.let {
                    it.type = "thread"
                    conversationAction.postValue(ZDConversationAction(it,action.method))
                }
            }
        }, dataSource.orgId, action)
    }

    /**
     * departmentId comes from the ticket just fetched; every outcome except a non-403 failure ends
     * in loadLatestThread.
     */
    fun downloadMailConfiguration(departmentId:String) {
        ZDMailConfigurationsAPIHandler.listDepartmentLevelMailConfiguration(object : ZDCallback<ZDMailConfigurations>() {
            override fun onFailure(call: Call<ZDMailConfigurations>?, exception: ZDBaseException) {
                loader.postValue(false)
                // Only a 403 falls back to an empty configuration and still loads the latest
                // thread; any other failure raises the error state instead.
                if (exception.errorCode == 403){
                    mailConfig.postValue(ZDMailConfigurations())
                    loadLatestThread()
                } else if (!triggerSomethingWentWrong.value.orFalse()) {
                    triggerSomethingWentWrong.postValue(true)
                }
            }
            override fun onSuccess(result: ZDResult<out ZDMailConfigurations>) {
                val data = result.data
                if (data != null) {
                    // Only a real configuration is stored in dataSource; a null body posts an
                    // empty one and leaves dataSource.mailConfig null, so the next getTicketDetail
                    // fetches the configuration again.
                    dataSource.mailConfig = data
                    mailConfig.postValue(data)
                } else {
                    mailConfig.postValue(ZDMailConfigurations())
                }
                loadLatestThread()
            }
        }, dataSource.orgId,departmentId)
    }

    /**
     * Failure posts null so observers learn there is no mapping; success also stores the list in
     * dataSource.statusMappingList.
     */
    fun getStatusMapping(layoutId: String) {
        ZDStatusMappingAPIHandler.getStatusMappings(object : ZDCallback<ZDStatusMappingList>() {
            override fun onFailure(call: Call<ZDStatusMappingList>?, exception: ZDBaseException) {
                statusMapping.postValue(null)
                loader.postValue(false)
            }

            override fun onSuccess(result: ZDResult<out ZDStatusMappingList>) {
                result.data?.let {
                    dataSource.statusMappingList = it
                    statusMapping.postValue(it)
                }
            }
        }, dataSource.orgId, layoutId)
    }

    /**
     * data carries the fields to change and toastString the resource shown on success, which needs
     * a response body and is followed by a refresh that skips form and status mapping.
     */
    fun updateTicket(data: HashMap<String,Any>, toastString: Int) {
        ZDTicketAPIHandler.updateTicket(object : ZDCallback<ZDTicketDetail>() {
            override fun onFailure(call: Call<ZDTicketDetail>?, exception: ZDBaseException) {
                // Error code 500 shows a generic toast and any other code surfaces the server's
                // details text; markAsSpam, moveTicketsToTrash and closeTicket split failures the
                // same way.
                if (exception.errorCode != 500) {
                    errorMessage.postValue(exception.details)
                } else {
                    triggerToast.postValue(R.string.zd_something_went_wrong)
                }
                loader.postValue(false)
            }

            override fun onSuccess(result: ZDResult<out ZDTicketDetail>) {
                result.data?.let {
                    triggerToast.postValue(toastString)
                    getTicketDetail(true)
                }
            }
        }, dataSource.orgId, dataSource.ticketId, data)
    }

    /**
     * Called after every successful ticket fetch, refreshes included.
     */
    fun markTicketAsRead(ticketId: String) {
        ZDTicketAPIHandler.markTicketAsRead(ZDTicketDetailsViewModelMarkTicketAsReadClosure(), dataSource.orgId, ticketId)
    }

    fun markAsSpam(isSpam: Boolean,markContactSpam: Boolean) {
        // markContactSpam drives both request flags, so they are always sent with the same value.
        val map = hashMapOf<String,Any>()
        map["contactSpam"] = markContactSpam
        map["handleExistingTickets"] = markContactSpam
        ZDTicketAPIHandler.markTicketAsSpam(object : ZDCallback<Void>() {
            override fun onFailure(call: Call<Void>?, exception: ZDBaseException) {
                if (exception.errorCode != 500) {
                    errorMessage.postValue(exception.details)
                } else {
                    triggerToast.postValue(R.string.zd_something_went_wrong)
                }
                loader.postValue(false)
            }
            override fun onSuccess(result: ZDResult<out Void>) {
                // A Void response has no body to check, so any success shows the toast and
                // refreshes the ticket.
                triggerToast.postValue(R.string.zd_ticket_mark_spam)
                getTicketDetail(true)
            }
        }, dataSource.orgId,isSpam,arrayListOf(dataSource.ticketId),map)
    }

    /**
     * Acts on a one-element list holding this screen's ticket id; closeTicket does the same.
     */
    fun moveTicketsToTrash() {
        ZDTicketAPIHandler.moveTicketsToTrash(object : ZDCallback<Void>() {
            override fun onFailure(call: Call<Void>?, exception: ZDBaseException) {
                if (exception.errorCode != 500) {
                    errorMessage.postValue(exception.details)
                } else {
                    triggerToast.postValue(R.string.zd_something_went_wrong)
                }
                loader.postValue(false)
            }
            override fun onSuccess(result: ZDResult<out Void>) {
                triggerToast.postValue(R.string.zd_ticket_deleted)
                getTicketDetail(true)
            }
        }, dataSource.orgId, arrayListOf(dataSource.ticketId))
    }

    fun closeTicket() {
        ZDTicketAPIHandler.closeTickets(object : ZDCallback<Void>() {
            override fun onFailure(call: Call<Void>?, exception: ZDBaseException) {
                if (exception.errorCode != 500) {
                    errorMessage.postValue(exception.details)
                } else {
                    triggerToast.postValue(R.string.zd_something_went_wrong)
                }
                loader.postValue(false)
            }
            override fun onSuccess(result: ZDResult<out Void>) {
                triggerToast.postValue(R.string.zd_ticket_closed)
                getTicketDetail(true)
            }
        }, dataSource.orgId, arrayListOf(dataSource.ticketId))
    }

    /**
     * Reads only dataSource, so the result reflects whatever initDownload, getAgentDetail,
     * getMyInfo and the other callbacks have stored by the time of the call; any missing piece is
     * replaced by an empty default object instead of skipping the check.
     */
    fun updateAbility(){
        dataSource.ticketAbility = 
            ZDPermissionUtility().getPermission(dataSource.profilePermission ?: ZDProfile()
            , dataSource.dataSharing ?: ZDDataSharing()
            , dataSource.roles,
            dataSource.currentUser ?: ZDAgentDetail(),
            dataSource.ticketDetail ?: ZDTicketDetail(),
            dataSource.myForm ?: ZDLayoutDetails(),
            dataSource.assigneeDetail ?: ZDAgentDetail(), dataSource.departmentId)
    }

    /**
     * Builds the confirmation handed to the UI; its three labels come from stringNames with the
     * cancel, delete and delete-info resource IDs, and confirming starts moveTicketsToTrash.
     */
    fun onDeleteConfirmationCallback(
        stringNames: (Int) -> String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): ZDDeleteConfirmation {
        return object : ZDDeleteConfirmation {
            override fun getCancelButtonName(): String = stringNames(R.string.zd_cancel)
            override fun getConfirmButtonName(): String = stringNames(R.string.zd_delete)
            override fun getTitleName(): String = stringNames(R.string.zd_delete_confirmation_info)

            override fun onCancel() {
                onCancel()
            }

            override fun onConfirm() {
                onConfirm()
                moveTicketsToTrash()
                onCancel()
            }
        }
    }

    /**
     * Same shape as the delete confirmation; confirming marks the ticket as spam with isSpam true
     * and passes on the contactSpam choice from the dialog.
     */
    fun onSpamConfirmationCallback(
        stringNames: (Int) -> String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): ZDSpamConfirmation {
        return object : ZDSpamConfirmation {
            override fun getCancelButtonName(): String = stringNames(R.string.zd_cancel)
            override fun getConfirmButtonName(): String = stringNames(R.string.zd_mark_spam)
            override fun getTitleName(): String = stringNames(R.string.zd_spam_confirmation_info)

            override fun onCancel() {
                onCancel()
            }

            override fun onConfirm(contactSpam: Boolean) {
                onConfirm()
                markAsSpam(true, contactSpam)
                onCancel()
            }
        }
    }

    /**
     * Reuses the ZDDeleteConfirmation type for closing the ticket, with close labels; confirming
     * calls closeTicket.
     */
    fun onCloseConfirmationCallback(
        stringNames: (Int) -> String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): ZDDeleteConfirmation {
        return object : ZDDeleteConfirmation {
            override fun getCancelButtonName(): String = stringNames(R.string.zd_cancel)
            override fun getConfirmButtonName(): String = stringNames(R.string.zd_close)
            override fun getTitleName(): String =
                stringNames(R.string.zd_close_ticket_confirmation_info)

            override fun onCancel() {
                onCancel()
            }

            override fun onConfirm() {
                onConfirm()
                closeTicket()
                onCancel()
            }
        }
    }

    /**
     * getConversation must return a ZDThreadDetail that has at least one action whose method is
     * DELETE; otherwise the cast or first() throws when the user confirms.
     */
    fun onDiscardDraft(
        stringNames: (Int) -> String,
        getConversation: () -> ZDConversation?,
        onCancel: () -> Unit
    ): ZDDeleteConfirmation {
        return object : ZDDeleteConfirmation {
            override fun getCancelButtonName(): String = stringNames(R.string.zd_cancel)
            override fun getConfirmButtonName(): String = stringNames(R.string.zd_discard)
            override fun getTitleName(): String =
                stringNames(R.string.zd_discard_thread_confirmation_info)

            override fun onCancel() {
                onCancel()
            }

            override fun onConfirm() {
                with(getConversation() as ZDThreadDetail) {
                    discardDraft(this, this.actions.filter { it.method == "DELETE" }.first())
                    onCancel()
                }
            }
        }
    }


}
