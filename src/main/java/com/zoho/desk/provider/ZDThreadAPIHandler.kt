package com.zoho.desk.provider

import com.google.gson.Gson
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDConversationsList
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDThreadList
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.threads.ZDTicketConversationThread
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.util.ArrayList
import java.util.HashMap

object ZDThreadAPIHandler {

    private val repository = ZDRepository.instance

    /**
     * To get all the conversation and all other actions made on the ticket
     * @param callback : {@link ZDCallback}  The object to handle the raw JsonObject request response
     * @param orgId    : Org id of the user which is expecting the details
     * @param ticketId: The entity id of the ticket
     * @param optionalParams : Optional parameters  in map
     */
    fun getAllConversation(callback: ZDCallback<JsonObject>, orgId: String,
                           ticketId: String, optionalParams: HashMap<String,Any>?) {
        // The callback receives the raw JsonObject; pass it to conversationParser to get typed
        // conversation entries.
        repository.getAllConversation(callback, orgId, ticketId, optionalParams)
    }

    /**
     * To get ZDConversationsList which is parsed with conversation
     * @param responseJson : The conversation response json
     * @return : The list of converstaion type
     */
    fun conversationParser(responseJson: JsonObject?): ZDConversationsList {

        // A null response yields this list untouched, since setData is only called inside the null
        // check.
        val requiredList = ZDConversationsList()
        if (responseJson != null) {
            val dataList = ArrayList<ZDConversation>()
            // Round-trips through text, so the loop walks a freshly parsed tree rather than
            // responseJson itself.
            val jsonObject = JsonParser().parse(responseJson.toString())
            // The response must hold a "data" array. If it is absent, getAsJsonArray returns null
            // and size() below throws.
            val jsonArray = jsonObject.asJsonObject.getAsJsonArray("data")
            val gson = Gson()
            for (item in 0 until jsonArray.size()) {
                val element = jsonArray[item]
                val ele = element.asJsonObject
                // Each entry must carry a "type" field; a missing one makes asString throw.
                val type = ele["type"]
                // Only the exact value "thread" maps to a thread; every other type, including
                // unknown ones, is parsed as a comment. Entries keep their response order, so
                // [thread, comment] gives a two-item list in that order.
                if ("thread" == type.asString) {
                    val threadConv = gson.fromJson(ele, ZDTicketConversationThread::class.java)
                    dataList.add(threadConv)
                } else {
                    val comment = gson.fromJson(ele, ZDTicketConversationComment::class.java)
                    dataList.add(comment)
                }
            }
            requiredList.data = dataList
        }
        return requiredList
    }

    /**
     * To get all the threads in a particular ticket.
     * @param callback  : The object to handle ZDThreadList request response
     * @param orgId    : Org id of the user which is expecting the details
     * @param ticketId: The entity id of the ticket
     * @param optionalParams : Optional parameters  in Map
     */
    fun getAllThreads(callback: ZDCallback<ZDThreadList>, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        repository.getTicketThreadsList(callback, orgId, ticketId, optionalParams)
    }

    /**
     * To get the details of a particular thread in a ticket
     * @param callback  : The object to handle ZDThreadDetail request response
     * @param orgId    : Org id of the user which is expecting the details
     * @param ticketId: The entity id of the ticket
     * @param threadId : The entity id of the thread
     * @param optionalParams : Optional parameters  in HashMap
     */
    fun getThread(callback: ZDCallback<ZDThreadDetail>, orgId: String, ticketId: String, threadId: String,
                  optionalParams: HashMap<String, Any>? = null) {
        // optionalParams defaults to null here, so callers may omit it, unlike the other thread
        // calls.
        repository.getThread(callback, orgId, ticketId, threadId, optionalParams)
    }

    /**
     * To retrieve the latest thread in a ticket
     * @param callback  : The object to handle ZDThreadDetail request response
     * @param orgId    : Org id of the user which is expecting the details
     * @param ticketId: The entity id of the ticket
     * @param optionalParams : Optional parameters  in HashMap
     */
    fun getLatestThread(callback: ZDCallback<ZDThreadDetail>, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        repository.getLatestThread(callback, orgId, ticketId, optionalParams)
    }

    /**
     * To send an email reply on a ticket.
     * @param callback  : The object to handle ZDThreadDetail request response
     * @param orgId    : Org id of the user which is expecting the details
     * @param ticketId: The entity id of the ticket
     * @param from: The from email address of the reply
     * @param to: The to email address of the reply
     * @param content : The content of the reply
     * @param optionalParams : Optional parameters  in HashMap
     */
    fun sendEmailReply(callback: ZDCallback<ZDThreadDetail>, orgId: String, ticketId: String, from: String,
                       to: String, content: String, optionalParams: HashMap<String, Any>?) {
        repository.sendEmailReply(callback, orgId, ticketId, from, to, content, optionalParams)
    }

    fun draftEmailReply(callback: ZDCallback<ZDThreadDetail>, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        repository.draftEmailReply(callback, orgId, ticketId, optionalParams)
    }

    fun updateDraft(callback: ZDCallback<ZDThreadDetail>, orgId: String, ticketId: String, threadId: String, optionalParams: HashMap<String, Any>?) {
        repository.updateDraft(callback, orgId, ticketId, threadId, optionalParams)
    }

    fun deleteThreadAttachment(callback: ZDCallback<Void>, orgId: String, ticketId: String, threadId: String, attachmentId: String) {
        repository.deleteThreadAttachment(callback, orgId, ticketId, threadId, attachmentId)
    }

    fun sendForumReply(callback: ZDCallback<ZDThreadDetail>, orgId: String, ticketId: String, channel: String, content: String, optionalParams: HashMap<String, Any>?) {
        repository.sendForumReply(callback, orgId, ticketId, channel, content, optionalParams)
    }

    fun sendTwitterReply(callback: ZDCallback<ZDThreadDetail>, orgId: String, ticketId: String, channel: String, content: String, optionalParams: HashMap<String, Any>?) {
        repository.sendForumReply(callback, orgId, ticketId, channel, content, optionalParams)
    }

    fun sendFacebookReply(callback: ZDCallback<ZDThreadDetail>, orgId: String, ticketId: String, channel: String, content: String, optionalParams: HashMap<String, Any>?) {
        repository.sendForumReply(callback, orgId, ticketId, channel, content, optionalParams)
    }

    fun deleteDraft(callback: ZDCallback<Void>, orgId: String, action: ZDThreadAction) {
        // Draft deletion and sending identify the draft through the ZDThreadAction rather than
        // separate ticket and thread ids.
        repository.deleteDraft(callback, orgId, action)
    }

    fun sendDraft(callback: ZDCallback<ZDThreadDetail>, orgId: String, action: ZDThreadAction) {
        repository.sendDraft(callback, orgId, action)
    }

    fun sendForReview(callback: ZDCallback<Void>, orgId: String,ticketId: String, threadId: String) {
        // Sending for review yields no result value, so the callback is typed with Void.
        repository.sendForReview(callback, orgId, ticketId, threadId)
    }
}
