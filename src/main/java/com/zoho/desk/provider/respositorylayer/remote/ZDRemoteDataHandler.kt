/*
 * Forwards each remote help-desk operation to a per-operation closure object, but only after a
 * connectivity check and a token request to ZDeskSdk.instance. Every public method follows the
 * same order: it builds a fresh CompositeDisposable and calls checkNetwork(). When online, it
 * passes ZDeskSdk.instance.getAuthToken a closure built from the disposable, the caller's
 * callback, this handler, the operation's arguments and the callback again. When offline, it
 * reports a NO_NETWORK ZDBaseException straight to the callback and never asks for a token. Every
 * method returns Unit, so the caller learns the outcome only through its ZDCallback. The only
 * state shared between calls is networkInterface and the baseUrl it was built for; the getter
 * rebuilds the interface when the SDK's base URL moves, and resetDomain forces a rebuild.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.google.gson.JsonObject
import com.zoho.desk.core.ERRORS
import com.zoho.desk.core.NO_NETWORK
import com.zoho.desk.core.ZDeskSdk
import com.zoho.desk.core.checkNetwork
import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.accounts.ZDAccountsList
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.agents.ZDAgentList
import com.zoho.desk.provider.agents.ZDMyPreferences
import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.comments.ZDTicketCommentsList
import com.zoho.desk.provider.contacts.ZDContactDetail
import com.zoho.desk.provider.contacts.ZDContactsList
import com.zoho.desk.provider.contracts.ZDContractDetail
import com.zoho.desk.provider.contracts.ZDContractList
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.departments.ZDDepartment
import com.zoho.desk.provider.departments.ZDDepartmentList
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.layouts.ZDLayoutList
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.organizations.ZDOrganization
import com.zoho.desk.provider.organizations.ZDOrganizationList
import com.zoho.desk.provider.profile.ZDIAMProfiles
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.profile.ZDProfileList
import com.zoho.desk.provider.roles.ZDRolesAgentIds
import com.zoho.desk.provider.roles.ZDRolesList
import com.zoho.desk.provider.search.ZDSearchAccountsList
import com.zoho.desk.provider.search.ZDSearchContactsList
import com.zoho.desk.provider.search.ZDSearchTasksList
import com.zoho.desk.provider.search.ZDSearchTicketsList
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList
import com.zoho.desk.provider.tasks.ZDTaskList
import com.zoho.desk.provider.tasks.ZDTasksDetail
import com.zoho.desk.provider.teams.ZDTeamsList
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDThreadList
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.ticketcount.ZDTicketCount
import com.zoho.desk.provider.tickets.ZDAttachmentsList
import com.zoho.desk.provider.tickets.ZDMarkedAsRead
import com.zoho.desk.provider.tickets.ZDResolution
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry
import com.zoho.desk.provider.tickets.ZDTicketTimeEntryList
import com.zoho.desk.provider.tickets.ZDTicketsList
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import com.zoho.desk.provider.views.ZDViewsList
import com.zoho.desksdk.validationrules.ZDValidationRulesList

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

/**
 * Holds no per-request state: each call owns its CompositeDisposable and closure object, so
 * concurrent calls share only networkInterface and baseUrl. Every closure constructor in the class
 * takes its slots in the same frame: disposable, callback, this handler, then the operation's own
 * arguments, then the callback a second time. When adding an operation, keep that frame and line
 * the middle arguments up with the closure's constructor rather than with the method's parameter
 * list, because several closures take them in a different order.
 */
class ZDRemoteDataHandler {

    /**
     * Process-wide access point for callers. The class constructor stays public, so code that
     * builds its own ZDRemoteDataHandler gets a separate networkInterface and baseUrl that this
     * accessor does not see.
     */
    companion object {
        /**
         * Kotlin's lazy with only an initializer uses the synchronized mode. The initializer
         * object therefore completes at most once even if several threads read instance first at
         * the same moment, and every later read returns the cached handler.
         */
        val instance: ZDRemoteDataHandler by lazy(ZDRemoteDataHandlerCompanionInstanceClosure2)
    }

    /**
     * Builds its handler eagerly when Holder is first touched; JVM class initialization runs that
     * construction once and makes concurrent first accesses wait for it.
     */
    internal object Holder {
        val INSTANCE = ZDRemoteDataHandler()
    }

    /**
     * The base URL that the current networkInterface was built for. Every read of networkInterface
     * compares it with the SDK's value, and only that getter assigns it; resetDomain leaves it
     * unchanged.
     */
    private var baseUrl = ""

    // Recreated whenever the SDK's base URL has changed since the last access
    internal var networkInterface: ZDNetworkInterface = ZDNetworkInterface.Factory.create()
        get() {
            // Worked case: the SDK moves from URL A to URL B. The next read sees A differ from B,
            // stores B and builds a new interface. A second read then sees B equal to B and
            // returns that same interface.
            if (baseUrl != ZDeskSdk.instance.baseUrl) {
                // Record the new URL before rebuilding, so the read after this one skips the
                // rebuild and reuses the interface created on the next line.
                baseUrl = ZDeskSdk.instance.baseUrl
                // The comparison above only decides when to rebuild. create() receives no
                // arguments here, so this class passes the factory nothing about the new URL
                // itself.
                field = ZDNetworkInterface.Factory.create()
            }
            // When the URL is unchanged this returns the stored interface, so repeated reads
            // within one base URL do not construct new ones.
            return field
        }

    /**
     * Forces a fresh interface even when the SDK's base URL has not changed. baseUrl is left as it
     * was, so the getter keeps comparing against it and will rebuild again once the SDK value
     * differs.
     */
    fun resetDomain() {
        // The property has no custom setter, so this store goes straight into the backing field
        // without the URL comparison the getter performs.
        networkInterface = ZDNetworkInterface.Factory.create()
    }

    /**
     * Requests the organization list and takes no orgId. The closure therefore gets only the frame
     * slots: the disposable, the callback twice and this handler.
     */
    fun getOrganizationsList(callback: ZDCallback<ZDOrganizationList>) {
        // A new container is made on every call and handed to that call's closure alone, so one
        // request's subscriptions are never mixed with another call's. It is constructed before
        // the network check, whichever branch follows.
        val disposable = CompositeDisposable()
        // checkNetwork() runs synchronously on the caller's thread before any token work. When it
        // returns false, no closure is built and getAuthToken is never reached.
        if (checkNetwork()) {
            // This method does no more work after this call. Whatever happens next, including the
            // request and the callback, is driven by the closure passed to getAuthToken.
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetOrganizationsListInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, callback
                )
            )
        } else {
            // The offline failure passes null as the first callback argument. The ZDBaseException
            // carries NO_NETWORK in its first and third positions, ERRORS.NETWORK_ERROR.index in
            // the second and null in the fourth.
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Fetches one organization by orgId. orgId goes into the closure between this handler and the
     * second callback reference, the argument slot of the shared frame.
     */
    fun getOrganization(callback: ZDCallback<ZDOrganization>, orgId: String) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetOrganizationInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, callback
                )
            )
        } else {
            // In this branch the failure is delivered before the method returns, on the same
            // thread and stack. A caller that updates state after calling this method may see its
            // callback run first, and must tolerate that re-entry. Callers can tell an offline
            // failure apart by the ERRORS.NETWORK_ERROR.index code.
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists the departments of orgId. optionalParam may be null and is forwarded unchanged, so
     * what a null map means for the request is decided inside the closure, not here.
     */
    fun listAllDepartments(
        callback: ZDCallback<ZDDepartmentList>,
        orgId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        // Each department request gets its own disposable, even when several list calls run at the
        // same time for the same orgId.
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListAllDepartmentsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParam, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Fetches one department. Both ids are non-null Strings, but nothing here checks them for
     * emptiness, so an empty id is forwarded as it is. Kotlin's parameter null checks on this
     * public function reject a null id from Java callers at entry.
     */
    fun getDepartment(callback: ZDCallback<ZDDepartment>, orgId: String, departmentId: String) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetDepartmentInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, departmentId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists the agents of orgId. The optionalParam map reference is handed to the closure without
     * a copy being made here, so a caller should not change that map after the call unless the
     * closure is known to copy it.
     */
    fun listAllAgents(
        callback: ZDCallback<ZDAgentList>,
        orgId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListAllAgentsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParam, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Fetches one agent. The closure receives orgId, agentId and optionalParam in the same order
     * as this method's parameters.
     */
    fun getAgent(
        callback: ZDCallback<ZDAgentDetail>,
        orgId: String,
        agentId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetAgentInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, agentId, optionalParam, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Takes no agent id, unlike getAgent, yet delivers the same ZDAgentDetail type, so a single
     * ZDCallback<ZDAgentDetail> implementation can serve both calls.
     */
    fun getMyInfo(
        callback: ZDCallback<ZDAgentDetail>,
        orgId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetMyInfoInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParam, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists the threads of ticketId. The closure takes optionalParams before ticketId, the reverse
     * of this method's parameter order; keep that in mind when adding or reordering arguments.
     */
    fun getTicketThreadsList(
        callback: ZDCallback<ZDThreadList>,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        // The offline check comes before the token request, so a device without network never
        // triggers token acquisition for a thread listing.
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTicketThreadsListInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, ticketId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Fetches one thread. The closure's argument order is orgId, optionalParams, ticketId,
     * threadId: the two ids keep their relative order while the map moves ahead of them.
     */
    fun getThread(
        callback: ZDCallback<ZDThreadDetail>,
        orgId: String,
        ticketId: String,
        threadId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetThreadInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    optionalParams,
                    ticketId,
                    threadId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * from, to and content are required Strings; anything further travels in optionalParams. The
     * closure receives content and optionalParams first, then from, to and ticketId, which differs
     * sharply from this signature's order.
     */
    fun sendEmailReply(
        callback: ZDCallback<ZDThreadDetail>, orgId: String, ticketId: String, from: String,
        to: String, content: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerSendEmailReplyInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    content,
                    optionalParams,
                    from,
                    to,
                    ticketId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Unlike sendEmailReply, this takes no from, to or content, so every draft field can only come
     * through optionalParams, and that map may be null.
     */
    fun draftEmailReply(
        callback: ZDCallback<ZDThreadDetail>,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDraftEmailReplyInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, ticketId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Addresses an existing draft by ticketId and threadId. Here the ids come before
     * optionalParams in the closure, the opposite placement to draftEmailReply.
     */
    fun updateDraft(
        callback: ZDCallback<ZDThreadDetail>,
        orgId: String,
        ticketId: String,
        threadId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateDraftInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    ticketId,
                    threadId,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Removes one attachment from a thread. The callback is ZDCallback<Void>, and a Void value can
     * only ever be null, so success carries no payload and callers should act on success itself.
     */
    fun deleteThreadAttachment(
        callback: ZDCallback<Void>,
        orgId: String,
        ticketId: String,
        threadId: String,
        attachmentId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDeleteThreadAttachmentInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    ticketId,
                    threadId,
                    attachmentId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Delivers a raw Gson JsonObject rather than a typed model, so the caller reads the
     * conversation fields itself. orgId, optionalParams and ticketId reach the closure in that
     * order.
     */
    fun getAllConversation(
        callback: ZDCallback<JsonObject>, orgId: String, ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetAllConversationInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, ticketId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Takes the same inputs as getAllConversation and passes them to its closure in the same
     * order, but the result arrives typed as a ZDThreadDetail instead of raw JSON.
     */
    fun getLatestThread(
        callback: ZDCallback<ZDThreadDetail>,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetLatestThreadInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, ticketId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * channel and content are both required. The closure receives them ahead of optionalParams and
     * ticketId, so ticketId is its last operation argument.
     */
    fun sendForumReply(
        callback: ZDCallback<ZDThreadDetail>,
        orgId: String,
        ticketId: String,
        channel: String,
        content: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerSendForumReplyInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    channel,
                    content,
                    optionalParams,
                    ticketId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Identifies the draft by a ZDThreadAction rather than by separate ids. No ticket or thread id
     * parameter exists, so whatever the closure needs must already be set on action.
     */
    fun deleteDraft(callback: ZDCallback<Void>, orgId: String, action: ZDThreadAction) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDeleteDraftInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, action, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Takes the same ZDThreadAction as deleteDraft, but a ZDThreadDetail comes back instead of
     * Void.
     */
    fun sendDraft(
        callback: ZDCallback<ZDThreadDetail>,
        orgId: String,
        action: ZDThreadAction
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerSendDraftInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, action, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * ticketId and threadId go to the closure in signature order. The result is Void, so success
     * carries no data.
     */
    fun sendForReview(
        callback: ZDCallback<Void>,
        orgId: String,
        ticketId: String,
        threadId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerSendForReviewInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, ticketId, threadId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists the accounts of orgId. The nullable map is the only per-call input besides orgId.
     */
    fun listAllAccounts(
        callback: ZDCallback<ZDAccountsList>,
        orgId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListAllAccountsInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    optionalParam,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Fetches one account. accountId is a required String and is forwarded without any check on
     * its content.
     */
    fun getAccount(callback: ZDCallback<ZDAccountDetail>, orgId: String, accountId: String) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetAccountInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    accountId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * accountName is the only required field; other fields belong in optionalParam, whose type
     * allows null when no extra fields are given.
     */
    fun createAccount(
        callback: ZDCallback<ZDAccountDetail>,
        orgId: String,
        accountName: String,
        optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerCreateAccountInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    accountName,
                    optionalParam,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Unlike createAccount, optionalParam is non-null here, so an update always supplies a map,
     * which may still be empty. Java callers passing null fail at entry on Kotlin's generated
     * parameter check, before the network test.
     */
    fun updateAccount(
        callback: ZDCallback<ZDAccountDetail>,
        orgId: String,
        accountId: String,
        optionalParam: HashMap<String, Any>
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateAccountInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    accountId,
                    optionalParam,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists the tickets of one account. The closure takes optionalParams before accountId, unlike
     * this signature.
     */
    fun getTicketsByAccount(
        callback: ZDCallback<ZDTicketsList>,
        orgId: String, accountId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTicketsByAccountInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, accountId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists an account's attachments, with the same closure order as getTicketsByAccount: orgId,
     * optionalParam, accountId.
     */
    fun listAllAccountAttachments(
        callback: ZDCallback<ZDAttachmentsList>,
        orgId: String,
        accountId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListAllAccountAttachmentsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParam, accountId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * The File object is handed to the closure as it is. This method neither checks that the file
     * exists nor reads it before the token is requested. The closure takes file before accountId.
     */
    fun createAccountAttachment(
        callback: ZDCallback<ZDAttachment>, orgId: String, accountId: String, file: File
    ) {
        // Created even for uploads that never start because the device is offline.
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerCreateAccountAttachmentInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, file, accountId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * accountId and attachmentId go to the closure in signature order, and the result is Void.
     */
    fun deleteAccountAttachment(
        callback: ZDCallback<Void>,
        orgId: String,
        accountId: String,
        attachmentId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDeleteAccountAttachmentInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    accountId,
                    attachmentId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * module is nullable while searchString is not. The closure receives optionalParams, module
     * and searchString in that order, and the result stays a raw JsonObject rather than one typed
     * list.
     */
    fun searchAcrossEntities(
        callback: ZDCallback<JsonObject>, orgId: String,
        searchString: String, module: String?, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerSearchAcrossEntitiesInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    optionalParams,
                    module,
                    searchString,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * There is no required query argument. Search criteria can only come through optionalParams,
     * so a null map forwards no criteria at all from this method.
     */
    fun searchTickets(
        callback: ZDCallback<ZDSearchTicketsList>,
        orgId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerSearchTicketsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Has the same shape as searchTickets and differs only in the closure used and the typed
     * ZDSearchAccountsList result.
     */
    fun searchAccounts(
        callback: ZDCallback<ZDSearchAccountsList>,
        orgId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerSearchAccountsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Like the other typed searches, this forwards only orgId and the nullable map; the result
     * type is ZDSearchContactsList.
     */
    fun searchContacts(
        callback: ZDCallback<ZDSearchContactsList>,
        orgId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerSearchContactsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * This is the task counterpart of the other typed searches, with no argument beyond orgId and
     * the map.
     */
    fun searchTasks(
        callback: ZDCallback<ZDSearchTasksList>, orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerSearchTasksInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists tickets across orgId with only the optional map to shape the request.
     * getTicketsByAccount and getTicketsByContact deliver the same ZDTicketsList type for narrower
     * lists.
     */
    fun getAllTickets(
        callback: ZDCallback<ZDTicketsList>,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetAllTicketsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Its map parameter is named params but plays the same role as optionalParams elsewhere. The
     * result is a raw JsonObject, while createTicket and updateTicket deliver ZDTicketDetail.
     */
    fun getTicketDetail(
        callback: ZDCallback<JsonObject>,
        orgId: String, ticketId: String, params: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTicketDetailInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, params, ticketId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * departmentId, contactId and subject are all required. They reach the closure in signature
     * order, followed by optionalParams.
     */
    fun createTicket(
        callback: ZDCallback<ZDTicketDetail>, orgId: String,
        departmentId: String, contactId: String, subject: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerCreateTicketInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    departmentId,
                    contactId,
                    subject,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * The closure takes optionalParams before ticketId, so the fields to change and the ticket to
     * change arrive in the reverse of this method's order.
     */
    fun updateTicket(
        callback: ZDCallback<ZDTicketDetail>, orgId: String,
        ticketId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateTicketInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, ticketId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * ticketIdsToBeMerged is forwarded as one ArrayList reference. An empty or duplicated list is
     * not rejected here. The closure order is orgId, the list, optionalParams, then ticketId.
     */
    fun mergeTwoTickets(
        callback: ZDCallback<ZDTicketDetail>, orgId: String, ticketId: String,
        ticketIdsToBeMerged: ArrayList<String>, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerMergeTwoTicketsInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    ticketIdsToBeMerged,
                    optionalParams,
                    ticketId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Besides the ids, optionalParams is the only input, so any detail of the move has to travel
     * in that map. The result is Void.
     */
    fun moveTicket(
        callback: ZDCallback<Void>, orgId: String, ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerMoveTicketInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    ticketId,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Takes a threadId with the ticketId and has no optional map. The ZDTicketDetail result lets
     * the caller see the ticket that comes back.
     */
    fun splitTicket(
        callback: ZDCallback<ZDTicketDetail>, orgId: String,
        ticketId: String, threadId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerSplitTicketInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    ticketId,
                    threadId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * fieldName and fieldValue are both Strings, so other value types must be converted by the
     * caller. There is no ticket id parameter, so any choice of tickets has to travel in
     * optionalParams.
     */
    fun updateManyTickets(
        callback: ZDCallback<Void>, orgId: String,
        fieldName: String, fieldValue: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateManyTicketsInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    fieldName,
                    fieldValue,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * attachmentIds is nullable. The closure gets optionalParams, comment, attachmentIds and
     * ticketId in that order, putting the ticket id last.
     */
    fun createTicketComment(
        callback: ZDCallback<ZDTicketConversationComment>, orgId: String,
        ticketId: String, comment: String, attachmentIds: ArrayList<String>?,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerCreateTicketCommentInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    optionalParams,
                    comment,
                    attachmentIds,
                    ticketId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Follows createTicketComment's closure order with commentId appended after ticketId.
     */
    fun updateTicketComment(
        callback: ZDCallback<ZDTicketConversationComment>, orgId: String,
        ticketId: String, commentId: String, comment: String, attachmentIds: ArrayList<String>?,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateTicketCommentInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams,
                    comment, attachmentIds,
                    ticketId, commentId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Deleting a comment needs only the ids. They go in signature order, and the result is Void.
     */
    fun deleteTicketComment(
        callback: ZDCallback<Void>, orgId: String,
        ticketId: String, commentId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDeleteTicketCommentInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, ticketId, commentId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * The closure takes optionalParams before ticketId and commentId, which keep their relative
     * order.
     */
    fun getTicketComment(
        callback: ZDCallback<ZDTicketConversationComment>,
        orgId: String, ticketId: String, commentId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTicketCommentInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, ticketId,
                    commentId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Delivers a ZDTicketCommentsList, the list counterpart to getTicketComment's single
     * ZDTicketConversationComment.
     */
    fun getTicketCommentsList(
        callback: ZDCallback<ZDTicketCommentsList>,
        orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTicketCommentsListInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    optionalParams,
                    ticketId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * This is the only method here whose optional map is HashMap<String, String> instead of
     * HashMap<String, Any>, so every value must already be a String.
     */
    fun listAllAttachments(
        callback: ZDCallback<ZDAttachmentsList>,
        orgId: String, ticketId: String, optionalParams: HashMap<String, String>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListAllAttachmentsInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    optionalParams,
                    ticketId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * isPublic is a plain Boolean with no default, so every call must state it. It goes to the
     * closure before file and ticketId.
     */
    fun createAttachment(
        callback: ZDCallback<ZDAttachment>,
        orgId: String, ticketId: String, isPublic: Boolean, file: File
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerCreateAttachmentInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    isPublic,
                    file,
                    ticketId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * ticketId, attachmentId and optionalParams go to the closure in signature order.
     */
    fun updateAttachment(
        callback: ZDCallback<ZDAttachment>,
        orgId: String, ticketId: String, attachmentId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateAttachmentInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    ticketId,
                    attachmentId,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Removes a ticket attachment. deleteAccountAttachment, deleteContactAttachment and
     * deleteTaskAttachment do the same for their parents, each through its own closure.
     */
    fun deleteAttachment(
        callback: ZDCallback<Void>,
        orgId: String, ticketId: String,
        attachmentId: String
    ) {
        // A fresh disposable is made per delete, so cancelling one deletion's subscriptions cannot
        // touch another's.
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDeleteAttachmentInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, ticketId, attachmentId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * The map precedes ticketId in the closure, as in most ticket list calls here.
     */
    fun getTicketTimeEntryList(
        callback: ZDCallback<ZDTicketTimeEntryList>,
        orgId: String, ticketId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTicketTimeEntryListInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    optionalParam,
                    ticketId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * ticketId and timeEntryId precede optionalParam in the closure, the reverse placement to the
     * list call above.
     */
    fun getTicketTimeEntry(
        callback: ZDCallback<ZDTicketTimeEntry>,
        orgId: String, ticketId: String, timeEntryId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTicketTimeEntryInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    ticketId,
                    timeEntryId,
                    optionalParam,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * requestChargeType is the one required field besides the ids. The closure receives
     * optionalParams, then requestChargeType, then ticketId.
     */
    fun addNewTicketTimeEntry(
        callback: ZDCallback<ZDTicketTimeEntry>, orgId: String,
        ticketId: String, requestChargeType: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerAddNewTicketTimeEntryInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    optionalParams,
                    requestChargeType,
                    ticketId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * The ids come before optionalParams in the closure, the same placement as getTicketTimeEntry.
     */
    fun updateTicketTimeEntry(
        callback: ZDCallback<ZDTicketTimeEntry>, orgId: String,
        ticketId: String, timeEntryId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateTicketTimeEntryInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    ticketId,
                    timeEntryId,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Deletes a time entry. The result is Void and there is no optional map.
     */
    fun deleteTicketTimeEntry(
        callback: ZDCallback<Void>, orgId: String,
        ticketId: String, timeEntryId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDeleteTicketTimeEntryInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    ticketId,
                    timeEntryId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists contacts for orgId, driven only by the nullable map.
     */
    fun getAllContacts(
        callback: ZDCallback<ZDContactsList>,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetAllContactsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * contactId precedes optionalParams in the closure, matching this signature.
     */
    fun getContact(
        callback: ZDCallback<ZDContactDetail>,
        orgId: String,
        contactId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetContactInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, contactId, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * lastName is the only required contact field. Everything else goes in optionalParams, in
     * signature order.
     */
    fun createContact(
        callback: ZDCallback<ZDContactDetail>, orgId: String,
        lastName: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerCreateContactInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, lastName, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Unlike updateAccount, the map here is nullable, so a Kotlin caller may pass null and the
     * closure receives null.
     */
    fun updateContact(
        callback: ZDCallback<ZDContactDetail>, orgId: String,
        contactId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateContactInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    contactId,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * The closure takes optionalParam before contactId, the same shape as the account and task
     * attachment lists.
     */
    fun listAllContactAttachments(
        callback: ZDCallback<ZDAttachmentsList>,
        orgId: String,
        contactId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListAllContactAttachmentsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParam, contactId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * As with account uploads, the file is forwarded without an existence check, ahead of
     * contactId.
     */
    fun createContactAttachment(
        callback: ZDCallback<ZDAttachment>, orgId: String,
        contactId: String, file: File
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerCreateContactAttachmentInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    file,
                    contactId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * contactId and attachmentId go in signature order.
     */
    fun deleteContactAttachment(
        callback: ZDCallback<Void>, orgId: String,
        contactId: String, attachmentId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDeleteContactAttachmentInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    contactId,
                    attachmentId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists tasks for orgId through the map alone. getTicketTasksList narrows the same ZDTaskList
     * type to one ticket.
     */
    fun listAllTasks(
        callback: ZDCallback<ZDTaskList>, orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListAllTasksInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * taskId precedes optionalParams in the closure.
     */
    fun getTask(
        callback: ZDCallback<ZDTasksDetail>,
        orgId: String,
        taskId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTaskInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, taskId, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * departmentId and subject are required and are forwarded ahead of optionalParams.
     */
    fun createTask(
        callback: ZDCallback<ZDTasksDetail>,
        orgId: String,
        departmentId: String,
        subject: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerCreateTaskInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId,
                    departmentId, subject, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * taskId, then optionalParams, in signature order.
     */
    fun updateTask(
        callback: ZDCallback<ZDTasksDetail>, orgId: String, taskId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateTaskInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    taskId,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * optionalParams precedes ticketId in the closure, reversing this signature.
     */
    fun getTicketTasksList(
        callback: ZDCallback<ZDTaskList>,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTicketTasksListInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, ticketId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * The map precedes taskId in the closure.
     */
    fun listAllTaskAttachments(
        callback: ZDCallback<ZDAttachmentsList>,
        orgId: String,
        taskId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListAllTaskAttachmentsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, taskId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * file precedes taskId in the closure. No existence check is made before the token is
     * requested.
     */
    fun createTaskAttachment(
        callback: ZDCallback<ZDAttachment>,
        orgId: String, taskId: String, file: File
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerCreateTaskAttachmentInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, file, taskId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * taskId and attachmentId go in signature order, and the result is Void.
     */
    fun deleteTaskAttachment(
        callback: ZDCallback<Void>, orgId: String,
        taskId: String, attachmentId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDeleteTaskAttachmentInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, taskId, attachmentId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Takes no entity id, only orgId, the file and listener. listener is forwarded next to file,
     * and this method never calls it itself, so in the offline branch only callback hears of the
     * failure.
     */
    fun uploadFile(
        callback: ZDCallback<ZDAttachment>,
        orgId: String,
        file: File,
        listener: ZDProgressRequestBody.UploadCallbacks
    ) {
        val disposable = CompositeDisposable()
        // The network gate runs before any byte of the file is touched here.
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUploadFileInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, file, listener, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Delivers the reply-address list for orgId, shaped only by the nullable map.
     */
    fun getMailReplyList(
        callback: ZDCallback<ZDMailReplyAddressList>,
        orgId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetMailReplyListInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * module is required here, unlike searchAcrossEntities. The closure takes optionalParams
     * before module.
     */
    fun listAllView(
        callback: ZDCallback<ZDViewsList>,
        orgId: String, module: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListAllViewInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, module, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * The same call serves both values of isSpam. ticketIds is a read-only List and is forwarded
     * as it is, even when empty. The closure order is ticketIds, isSpam, optionalParams.
     */
    fun markTicketAsSpam(
        callback: ZDCallback<Void>, orgId: String,
        isSpam: Boolean, ticketIds: List<String>, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerMarkTicketAsSpamInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    ticketIds,
                    isSpam,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * The map precedes contactId in the closure, the same shape as getTicketsByAccount.
     */
    fun getTicketsByContact(
        callback: ZDCallback<ZDTicketsList>, orgId: String,
        contactId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTicketsByContactInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, contactId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * ids is forwarded as one ArrayList without any check for size or duplicates, followed by
     * optionalParams.
     */
    fun listContactsByIds(
        callback: ZDCallback<ZDContactsList>, orgId: String,
        ids: ArrayList<String>, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListContactsByIdsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, ids, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Fetches one contract by id. No optional map is accepted.
     */
    fun getContract(
        callback: ZDCallback<ZDContractDetail>,
        orgId: String, contractId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetContractInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, contractId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists contracts for orgId, with the nullable map as the only other input.
     */
    fun listAllContracts(
        callback: ZDCallback<ZDContractList>,
        orgId: String, optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListAllContractsInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    optionalParam,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Needs no orgId at all. Its closure receives only the frame slots, like getOrganizationsList.
     */
    fun getProfileInfo(callback: ZDCallback<ZDIAMProfiles>) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetProfileInfoInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Keyed by emailId instead of orgId. The result is an OkHttp ResponseBody, which holds an open
     * stream and must be closed by whoever consumes it.
     */
    fun downloadProfilePicture(
        callback: ZDCallback<ResponseBody>, emailId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDownloadProfilePictureInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, emailId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * layoutId and module are both nullable and reach the closure after optionalParam, in the
     * order layoutId, module.
     */
    fun getMyForm(
        callback: ZDCallback<ZDLayoutDetails>,
        orgId: String, layoutId: String?, module: String?, optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetMyFormInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParam, layoutId, module, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * moduleName is required and precedes optionalParams in the closure.
     */
    fun getLayouts(
        callback: ZDCallback<ZDLayoutList>,
        orgId: String, moduleName: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetLayoutsInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    moduleName,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Reads one agent's signature data. There is no optional map.
     */
    fun getSignaturesOfAgent(
        callback: ZDCallback<ZDAgentSignature>,
        orgId: String, agentId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetSignaturesOfAgentInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, agentId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }

    }

    /**
     * data is non-null, so a Java caller passing null fails at Kotlin's parameter check before the
     * network test.
     */
    fun updateSignaturesOfAgent(
        callback: ZDCallback<ZDAgentSignature>, orgId: String, agentId: String,
        data: HashMap<String, Any>
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateSignaturesOfAgentInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, agentId, data, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Takes exactly the same inputs as updateSignaturesOfAgent but routes through a different
     * closure; the difference lies in that closure, not here.
     */
    fun updateCustomizedSignaturesOfAgent(
        callback: ZDCallback<ZDAgentSignature>, orgId: String, agentId: String,
        data: HashMap<String, Any>
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateCustomizedSignaturesOfAgentInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    agentId,
                    data,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * The target is identified by attachmentUrl rather than by ids. As with
     * downloadProfilePicture, the consumer must close the ResponseBody it receives.
     */
    fun downloadAttachment(
        callback: ZDCallback<ResponseBody>,
        orgId: String, attachmentUrl: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDownloadAttachmentInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    attachmentUrl,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Delivers a typed ZDTicketCount, while getTicketCountByField returns raw JSON.
     */
    fun getTicketCount(
        callback: ZDCallback<ZDTicketCount>,
        orgId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTicketCountInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, optionalParams, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * field is required and precedes optionalParams. The result stays a JsonObject rather than a
     * fixed model type.
     */
    fun getTicketCountByField(
        callback: ZDCallback<JsonObject>, orgId: String,
        field: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetTicketCountByFieldInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    field,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists profiles for orgId, driven by the nullable map.
     */
    fun getProfileList(
        callback: ZDCallback<ZDProfileList>,
        orgId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetProfileListInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Fetches one profile by profileId, with no optional map.
     */
    fun getProfile(
        callback: ZDCallback<ZDProfile>,
        orgId: String, profileId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetProfileInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    profileId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }

    }

    /**
     * Takes only orgId yet delivers the same ZDProfile type as getProfile.
     */
    fun getMyProfileDetail(
        callback: ZDCallback<ZDProfile>,
        orgId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetMyProfileDetailInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Reads the resolution for one ticket. Only ids are passed.
     */
    fun getResolution(
        callback: ZDCallback<ZDResolution>,
        orgId: String, ticketId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetResolutionInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, ticketId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * ticketId precedes optionalParams in the closure.
     */
    fun updateTicketResolution(
        callback: ZDCallback<ZDResolution>, orgId: String,
        ticketId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerUpdateTicketResolutionInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    ticketId,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * The result is Void, with ids only.
     */
    fun deleteTicketResolution(
        callback: ZDCallback<Void>, orgId: String,
        ticketId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerDeleteTicketResolutionInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, ticketId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Unlike the other write-style calls here, this one delivers a ZDMarkedAsRead object rather
     * than Void.
     */
    fun markTicketAsRead(
        callback: ZDCallback<ZDMarkedAsRead>, orgId: String, ticketId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerMarkTicketAsReadInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, ticketId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * ticketIds is forwarded as it is, even when empty, and there is no optional map.
     */
    fun moveTicketsToTrash(
        callback: ZDCallback<Void>, orgId: String,
        ticketIds: List<String>
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerMoveTicketsToTrashInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, ticketIds, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Shares moveTicketsToTrash's shape, orgId plus a List of ids, and delivers Void.
     */
    fun closeTickets(
        callback: ZDCallback<Void>, orgId: String,
        ticketIds: List<String>
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerCloseTicketsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, ticketIds, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * departmentId precedes optionalParams in the closure.
     */
    fun listTeamsInDepartment(
        callback: ZDCallback<ZDTeamsList>,
        orgId: String, departmentId: String, optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListTeamsInDepartmentInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    departmentId,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Both mail configuration calls deliver ZDMailConfigurations. This one adds departmentId after
     * orgId.
     */
    fun listDepartmentLevelMailConfiguration(
        callback: ZDCallback<ZDMailConfigurations>,
        orgId: String, departmentId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListDepartmentLevelMailConfigurationInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, departmentId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Takes orgId alone and shares the result type with the department-level call above.
     */
    fun listOrganizationLevelMailConfiguration(
        callback: ZDCallback<ZDMailConfigurations>,
        orgId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerListOrganizationLevelMailConfigurationInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * This is the only closure in this class that takes another id before orgId: departmentId
     * comes first, then orgId. Anyone editing it must match that constructor order, not this
     * signature.
     */
    fun getReplyHappiness(
        callback: ZDCallback<ZDReplyHappiness>,
        orgId: String, departmentId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetReplyHappinessInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, departmentId, orgId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Takes orgId alone, with no optional map.
     */
    fun getDataSharingRules(
        callback: ZDCallback<ZDDataSharing>,
        orgId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetDataSharingRulesInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Lists roles for orgId with the nullable map.
     */
    fun getRoles(
        callback: ZDCallback<ZDRolesList>,
        orgId: String, optionalParam: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetRolesInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    optionalParam,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Fetches the ids of agents holding roleId, delivered as ZDRolesAgentIds.
     */
    fun getAgentsOnRoles(
        callback: ZDCallback<ZDRolesAgentIds>,
        orgId: String, roleId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetAgentsOnRolesInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, roleId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * layoutId is required here, and there is no optional map.
     */
    fun getStatusMappings(
        callback: ZDCallback<ZDStatusMappingList>,
        orgId: String, layoutId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetStatusMappingsInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, layoutId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * Takes orgId alone and delivers ZDMyPreferences.
     */
    fun getMyPreferences(
        callback: ZDCallback<ZDMyPreferences>,
        orgId: String
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetMyPreferencesInlinedOAuthTokenCheckClosure(
                    disposable, callback, this, orgId, callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }

    /**
     * layoutId is required and precedes optionalParams in the closure.
     */
    fun getLayoutValidationRules(
        callback: ZDCallback<ZDValidationRulesList>,
        orgId: String,
        layoutId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        val disposable = CompositeDisposable()
        if (checkNetwork()) {
            ZDeskSdk.instance.getAuthToken(
                ZDRemoteDataHandlerGetLayoutValidationRulesInlinedOAuthTokenCheckClosure(
                    disposable,
                    callback,
                    this,
                    orgId,
                    layoutId,
                    optionalParams,
                    callback
                )
            )
        } else {
            callback.onFailure(
                null, ZDBaseException(
                    NO_NETWORK,
                    ERRORS.NETWORK_ERROR.index,
                    NO_NETWORK,
                    null
                )
            )
        }
    }
}
