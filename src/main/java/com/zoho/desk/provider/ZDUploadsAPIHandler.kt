/*
 * Uploads a local File through the shared ZDRepository. It passes a
 * ZDProgressRequestBody.UploadCallbacks listener alongside the ZDCallback that receives the
 * resulting ZDAttachment.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.uploads.ZDProgressRequestBody

import java.io.File

object ZDUploadsAPIHandler {

    private val repository: ZDRepository = ZDRepository.instance

    /**
     * The listener and the callback are separate objects, and both are forwarded unchanged.
     */
    fun uploadFile(
        callback: ZDCallback<ZDAttachment>,
        orgId: String, file: File,
        listener: ZDProgressRequestBody.UploadCallbacks
    ) {
        repository.uploadFile(callback, orgId, file, listener)
    }

}
