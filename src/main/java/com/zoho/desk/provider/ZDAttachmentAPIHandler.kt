/*
 * Forwards attachment downloads to ZDRepository.instance. The callback is typed to the raw OkHttp
 * ResponseBody, and optionalParams defaults to null, so callers may omit it.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository

import java.util.HashMap

import okhttp3.ResponseBody

object ZDAttachmentAPIHandler {
    private val repository = ZDRepository.instance

    fun downloadAttachment(callback: ZDCallback<ResponseBody>, orgId: String, attachmentUrl: String, optionalParams: HashMap<String, Any>? = null) {
        repository.downloadAttachment(callback,orgId,attachmentUrl,optionalParams)
    }
}
