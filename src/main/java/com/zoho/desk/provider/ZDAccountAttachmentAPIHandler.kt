/*
 * Forwards account attachment calls to the shared ZDRepository.instance with the caller's callback
 * and ids: listing, uploading a File and deleting by id. The handler adds no checks or
 * transformation of its own, so argument handling rests with the repository.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.tickets.ZDAttachmentsList

import java.io.File
import java.util.HashMap

object ZDAccountAttachmentAPIHandler {
    private val repository = ZDRepository.instance

    fun listAllAccountAttachments(
        callback: ZDCallback<ZDAttachmentsList>,
        orgId: String,
        accountId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        repository.listAllAccountAttachments(callback, orgId, accountId, optionalParam)
    }

    fun createAccountAttachment(
        callback: ZDCallback<ZDAttachment>,
        orgId: String,
        accountId: String,
        file: File
    ) {
        repository.createAccountAttachment(callback, orgId, accountId, file)
    }

    fun deleteAccountAttachment(
        callback: ZDCallback<Void>,
        orgId: String,
        accountId: String,
        attachmentId: String
    ) {
        // The callback is typed Void, so a delete carries no result object.
        repository.deleteAccountAttachment(callback, orgId, accountId, attachmentId)
    }
}
