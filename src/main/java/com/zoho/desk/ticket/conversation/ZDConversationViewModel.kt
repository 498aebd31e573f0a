/*
 * Loads a ticket's conversations, threads or comments one page at a time, and runs delete and send
 * actions on drafts and comments. Every list fetch posts a ConversationResult to conversationList,
 * holding either the parsed list or the exception, together with the offset that was requested. A
 * successful list response is posted only if dataSource.currentType still matches the kind that
 * was requested. Draft and comment actions post a ZDConversationAction to conversationAction,
 * carrying either the action's method or "failed". The two confirmation builders return
 * ZDDeleteConfirmation objects whose confirm button starts these delete requests.
 */
package com.zoho.desk.ticket.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.zoho.desk.provider.ZDThreadAPIHandler
import com.zoho.desk.provider.ZDTicketCommentsAPIHandler
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.comments.ZDTicketCommentsList
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDConversationsList
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDThreadList
import com.zoho.desk.provider.threads.ZDTicketConversationThread
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.conversation.ZDConversationView.CONVERSATION
import com.zoho.desk.ticket.ticketdetail.ZDDeleteConfirmation
import com.zoho.desk.ticket.utils.Result
import retrofit2.Call

class ZDConversationViewModel : ViewModel() {

    /**
     * Supplies orgId and ticketId for every request, and currentType, which each list success
     * handler checks before posting.
     */
    var dataSource = ZDConversationDataSource()

    /**
     * All three list fetches share this one stream, so observers use ConversationResult.from to
     * tell pages apart; for example, a page requested with from 0 arrives with from 0.
     */
    var conversationList = MutableLiveData<ConversationResult>()
    /**
     * Each action result carries the affected conversation and either the action method on success
     * or the literal "failed".
     */
    var conversationAction = MutableLiveData<ZDConversationAction>()

    /**
     * Requests raw JSON with mentions included and plain text conversion skipped, then turns it
     * into a list with conversationParser. A failure is posted whatever currentType is.
     */
    fun getConversation(from: Int, limit: Int) {
        ZDThreadAPIHandler.getAllConversation(object : ZDCallback<JsonObject>() {
            override fun onFailure(call: Call<JsonObject>?, exception: ZDBaseException) {
                conversationList.postValue(ConversationResult(Result(null, exception), from))
            }

            override fun onSuccess(result: ZDResult<out JsonObject>) {
                (result.data as JsonObject?)?.let {
                    // If the view switched away from CONVERSATION while the request was running,
                    // the response is dropped and nothing is posted.
                    if (dataSource.currentType == CONVERSATION.CONVERSATION) {
                        val conversations = ZDThreadAPIHandler.conversationParser(it)
                        conversationList.postValue(ConversationResult(Result(conversations, null), from))
                    }
                }
            }
        }, orgId = dataSource.orgId, ticketId = dataSource.ticketId, optionalParams = hashMapOf(
                "from" to from,
                "limit" to limit,
                "skipPlainTextConversion" to true,
                "include" to "mentions"
        )
        )
    }

    /**
     * Sends only the from and limit paging values; the list is tagged by threadParser.
     */
    fun getThreadList(from: Int, limit: Int) {
        ZDThreadAPIHandler.getAllThreads(object : ZDCallback<ZDThreadList>() {
            override fun onFailure(call: Call<ZDThreadList>?, exception: ZDBaseException) {
                conversationList.postValue(ConversationResult(Result(null, exception), from))
            }

            override fun onSuccess(result: ZDResult<out ZDThreadList>) {
                result.data?.let {
                    // Drops the page when the current view type is no longer THREAD.
                    if (dataSource.currentType == CONVERSATION.THREAD) {
                        val threads = threadParser(it)
                        conversationList.postValue(ConversationResult(Result(threads, null), from))
                    }
                }
            }
        }, orgId = dataSource.orgId, ticketId = dataSource.ticketId, optionalParams = hashMapOf("from" to from, "limit" to limit))
    }

    /**
     * Asks for comments with mentions included, sortBy "-commentedTime" and plain text conversion
     * skipped.
     */
    fun getComment(from: Int, limit: Int) {
        ZDTicketCommentsAPIHandler.getAllTicketComments(object : ZDCallback<ZDTicketCommentsList>() {
            override fun onFailure(call: Call<ZDTicketCommentsList>?, exception: ZDBaseException) {
                conversationList.postValue(ConversationResult(Result(null, exception), from))
            }

            override fun onSuccess(result: ZDResult<out ZDTicketCommentsList>) {
                result.data?.let {
                    // Posts only while the view type is still COMMENT.
                    if (dataSource.currentType == CONVERSATION.COMMENT) {
                        val comments = commentParser(it)
                        conversationList.postValue(ConversationResult(Result(comments, null), from))
                    }
                }
            }
        }, orgId = dataSource.orgId, ticketId = dataSource.ticketId, optionalParams = hashMapOf<String, Any>().apply {
            put("include", "mentions")
            put("from", from)
            put("limit", limit)
            put("sortBy", "-commentedTime")
            put("skipPlainTextConversion", true)
        })
    }

    /**
     * The server call uses the given action, and a success posts action.method, for example
     * "DELETE", against the draft.
     */
    fun discardDraft(conversation: ZDConversation, action: ZDThreadAction) {
        ZDThreadAPIHandler.deleteDraft(object : ZDCallback<Void>() {
            override fun onFailure(call: Call<Void>?, exception: ZDBaseException) {
                conversationAction.postValue(ZDConversationAction(conversation, "failed"))
            }

            override fun onSuccess(result: ZDResult<out Void>) {
                conversationAction.postValue(ZDConversationAction(conversation, action.method))
            }
        }, dataSource.orgId, action)
    }

    /**
     * A success does not post straight away. It fetches the sent thread again by the returned id
     * and passes the draft along, so a failed fetch can still post "failed" for the draft.
     */
    fun sendDraft(conversation: ZDConversation, action: ZDThreadAction) {
        ZDThreadAPIHandler.sendDraft(object : ZDCallback<ZDThreadDetail>() {
            override fun onFailure(call: Call<ZDThreadDetail>?, exception: ZDBaseException) {
                conversationAction.postValue(ZDConversationAction(conversation, "failed"))
            }

            override fun onSuccess(result: ZDResult<out ZDThreadDetail>) {
                // When the response has no data, nothing is posted at all.
                result.data?.let {
                    getThread(it.id, action, conversation)
                }

            }
        }, dataSource.orgId, action)
    }

    /**
     * Fetches a thread with no draft attached, so a failed fetch posts nothing.
     */
    fun getThread(threadId: String, action: ZDThreadAction) {
        getThread(threadId, action, null)
    }

    private fun getThread(threadId: String, action: ZDThreadAction, draft: ZDConversation?) {
        ZDThreadAPIHandler.getThread(object : ZDCallback<ZDThreadDetail>() {
            override fun onSuccess(result: ZDResult<out ZDThreadDetail>) {
                result.data?.let {
                    (it as ZDTicketConversationThread).type = "thread"
                    // Turns a PENDING status into SUCCESS before posting; any other status is left
                    // as it is.
                    if (it.status == "PENDING") it.status = "SUCCESS"
                    conversationAction.postValue(ZDConversationAction(conversation = it, action = action.method))
                }
            }

            // A failed refetch posts "failed" for the draft when one is known; otherwise nothing
            // is posted.
            override fun onFailure(call: Call<ZDThreadDetail>?, exception: ZDBaseException) {
                draft?.let { conversationAction.postValue(ZDConversationAction(it, "failed")) }
            }
        }, orgId = dataSource.orgId, ticketId = dataSource.ticketId, threadId = threadId)
    }

    /**
     * On success, posts the caller's action string unchanged; on failure, posts "failed".
     */
    fun deleteComment(conversation: ZDConversation, action: String) {
        ZDTicketCommentsAPIHandler.deleteTicketComment(object : ZDCallback<Void>() {
            override fun onFailure(call: Call<Void>?, exception: ZDBaseException) {
                conversationAction.postValue(ZDConversationAction(conversation, "failed"))
            }

            override fun onSuccess(result: ZDResult<out Void>) {
                conversationAction.postValue(ZDConversationAction(conversation, action))
            }
        }, dataSource.orgId, dataSource.ticketId, conversation.id)
    }

    /**
     * Tags each thread "thread" in place with map, whose returned list is ignored, then copies the
     * tagged items into a new ZDConversationsList.
     */
    private fun threadParser(zdTicketsThreadListResponse: ZDThreadList): ZDConversationsList {
        val threadList: ZDConversationsList = ZDConversationsList()
        val threads = ArrayList<ZDConversation>()
        zdTicketsThreadListResponse.data.map { ticketConversationThread -> ticketConversationThread.type = "thread" }
        threads.addAll(zdTicketsThreadListResponse.data)
        threadList.data = threads
        return threadList
    }

    /**
     * Does the same as threadParser for comments, tagging each one "comment".
     */
    fun commentParser(zdTicketsThreadListResponse: ZDTicketCommentsList): ZDConversationsList {
        val threadList: ZDConversationsList = ZDConversationsList()
        val comments = ArrayList<ZDConversation>()
        zdTicketsThreadListResponse.data.map { ticketConversationComment -> ticketConversationComment.type = "comment" }
        comments.addAll(zdTicketsThreadListResponse.data)
        threadList.data = comments
        return threadList
    }

    /**
     * Labels come straight from the caller. The conversation supplier is called twice on confirm
     * and must return a ZDThreadDetail that has a DELETE action. Otherwise the cast throws, or
     * first() throws NoSuchElementException.
     */
    fun onDiscardDraft(cancelText: String,
                        confirmText: String,
                        titleText: String,
                        onConfirm: () -> Unit,
                        onCancel: () -> Unit,
                        conversation: () -> ZDConversation,
    ): ZDDeleteConfirmation = object : ZDDeleteConfirmation {
        override fun getCancelButtonName() = cancelText

        override fun getConfirmButtonName() = confirmText

        override fun getTitleName() = titleText


        // Calls onConfirm first, then starts the discard request, then calls onCancel, so whatever
        // onCancel does also runs after a confirm.
        override fun onConfirm() {
            onConfirm.invoke()
            val threadDetail = conversation.invoke() as ZDThreadDetail
            // Picks the first action whose method is "DELETE" and passes that action to
            // discardDraft.
            val action = threadDetail.actions.filter { it.method == "DELETE" }.first()
            discardDraft(conversation.invoke(), action)
            onCancel.invoke()
        }

        override fun onCancel() {
            onCancel.invoke()
        }
    }

    /**
     * Button and title labels are looked up through stringName using resource ids, so the caller
     * decides how ids become text.
     */
    fun onDeleteComment(stringName: (Int) -> String,
                         conversation: ZDConversation,
                         onConfirm: () -> Unit,
                         onCancel: () -> Unit,
    ): ZDDeleteConfirmation = object : ZDDeleteConfirmation {
        override fun getCancelButtonName() = stringName.invoke(R.string.zd_cancel)

        override fun getConfirmButtonName() = stringName.invoke(R.string.zd_delete)

        override fun getTitleName() = stringName.invoke(R.string.zd_delete_comment_confirmation_info)


        // Uses the same order as the draft dialog: onConfirm, then the delete request, then
        // onCancel.
        override fun onConfirm() {
            onConfirm.invoke()
            // Passes the fixed action string "DELETE", which is posted on success.
            deleteComment(conversation, "DELETE")
            onCancel.invoke()
        }

        override fun onCancel() {
            onCancel.invoke()
        }
    }

    /**
     * result holds either the data or the exception, and from repeats the request offset so the
     * observer knows which page arrived.
     */
    data class ConversationResult(var result: Result, var from: Int)
}
