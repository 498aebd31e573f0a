/*
 * Forwards ticket attachment operations to the shared ZDRepository: listing, creating from a local
 * File, updating and deleting. Every argument is passed through unchanged, and results reach the
 * caller only through the supplied ZDCallback.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.tickets.ZDAttachmentsList

import java.io.File
import java.util.HashMap

object ZDTicketAttachmentAPIHandler {

    /**
     * Bound once, when this object is first accessed, to whatever ZDRepository.instance holds at
     * that moment.
     */
    private val repository: ZDRepository = ZDRepository.instance

    /**
     * The optional map here is typed HashMap<String, String>, unlike the HashMap<String, Any> used
     * by updateAttachment, so only string values can be passed.
     */
    fun listAllAttachments(
        callback: ZDCallback<ZDAttachmentsList>,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, String>?
    ) {
        repository.listAllAttachments(
            callback,
            orgId,
            ticketId,
            optionalParams
        )
    }

    /**
     * The File is handed over as an object; this layer does not check that it exists or can be
     * read.
     */
    fun createAttachment(
        callback: ZDCallback<ZDAttachment>,
        orgId: String,
        ticketId: String,
        isPublic: Boolean,
        file: File
    ) {
        repository.createAttachment(
            callback,
            orgId,
            ticketId,
            isPublic,
            file
        )
    }

    fun updateAttachment(
        callback: ZDCallback<ZDAttachment>,
        orgId: String,
        ticketId: String,
        attachmentId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.updateAttachment(
            callback, orgId,
            ticketId,
            attachmentId,
            optionalParams
        )
    }

    fun deleteAttachment(
        callback: ZDCallback<Void>,
        orgId: String, ticketId: String,
        attachmentId: String
    ) {
        repository.deleteAttachment(
            callback,
            orgId,
            ticketId,
            attachmentId
        )
    }
}
