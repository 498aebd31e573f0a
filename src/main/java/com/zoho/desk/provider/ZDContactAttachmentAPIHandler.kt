/*
 * Lists, uploads and deletes one contact's attachments by passing each call straight to the shared
 * repository, with results coming back only through the callback.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.tickets.ZDAttachmentsList

import java.io.File
import java.util.HashMap

/**
 * These attachment calls for one contact are forwarded to the repository from
 * ZDRepository.instance.
 */
object ZDContactAttachmentAPIHandler {

    private val repository = ZDRepository.instance

    fun listAllContactAttachments(callback: ZDCallback<ZDAttachmentsList>, orgId: String, contactId:String, optionalParam: HashMap<String, Any>?) {
        repository.listAllContactAttachments(callback, orgId, contactId, optionalParam)
    }

    /**
     * The File is passed on unread; nothing here checks that it exists or can be read.
     */
    fun createContactAttachment(callback: ZDCallback<ZDAttachment>, orgId: String, contactId : String, file : File) {
        repository.createContactAttachment(callback, orgId, contactId, file)
    }

    /**
     * The Void type argument means a successful delete carries no payload.
     */
    fun deleteContactAttachment(callback: ZDCallback<Void>, orgId: String, contactId: String, attachmentId : String) {
        repository.deleteContactAttachment(callback, orgId, contactId, attachmentId)
    }
}
