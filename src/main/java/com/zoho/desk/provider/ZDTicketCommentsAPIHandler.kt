/*
 * Forwards create, update, delete, fetch and list operations on ticket comments to the shared
 * ZDRepository, one repository call per method, with arguments in the same order. Single-comment
 * results arrive as ZDTicketConversationComment, lists as ZDTicketCommentsList and deletions as
 * Void, all through the caller's ZDCallback.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.comments.ZDTicketCommentsList
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.threads.ZDTicketConversationComment

import java.util.ArrayList
import java.util.HashMap

object ZDTicketCommentsAPIHandler {

    /**
     * Captured once when the object is initialized, so every method here uses the same repository
     * reference.
     */
    private val repository: ZDRepository = ZDRepository.instance

    /**
     * attachmentIds is nullable and forwarded unchanged, so a null list and an empty list each
     * reach the repository exactly as given.
     */
    fun createTicketComment(
        callback: ZDCallback<ZDTicketConversationComment>,
        orgId: String,
        ticketId: String,
        comment: String,
        attachmentIds: ArrayList<String>?,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.createTicketComment(
            callback,
            orgId,
            ticketId,
            comment,
            attachmentIds,
            optionalParams
        )
    }

    /**
     * The comment text and attachmentIds are sent again together with commentId, and their
     * nullability matches createTicketComment.
     */
    fun updateTicketComment(
        callback: ZDCallback<ZDTicketConversationComment>,
        orgId: String,
        ticketId: String,
        commentId: String,
        comment: String,
        attachmentIds: ArrayList<String>?,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.updateTicketComment(
            callback,
            orgId,
            ticketId,
            commentId,
            comment,
            attachmentIds,
            optionalParams
        )
    }

    fun deleteTicketComment(
        callback: ZDCallback<Void>,
        orgId: String,
        ticketId: String,
        commentId: String
    ) {
        repository.deleteTicketComment(callback, orgId, ticketId, commentId)
    }

    fun getTicketComment(
        callback: ZDCallback<ZDTicketConversationComment>,
        orgId: String, ticketId: String,
        commentId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.getTicketComment(callback, orgId, ticketId, commentId, optionalParams)
    }

    /**
     * Calls repository.getTicketCommentsList. The method name differs between the two layers, but
     * the arguments match one to one.
     */
    fun getAllTicketComments(
        callback: ZDCallback<ZDTicketCommentsList>,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.getTicketCommentsList(callback, orgId, ticketId, optionalParams)
    }
}
