/*
 * Uploads a file as a ticket attachment after an OAuth token is obtained, with the isPublic flag
 * sent in a separate params map. Both token callbacks re-post to the Android main thread and are
 * tracked in the shared CompositeDisposable. The upload's outcome, including a missing file, goes
 * to requestCallback. A failed token fetch goes to callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.zoho.desk.provider.attachments.ZDAttachment

class ZDRemoteDataHandlerCreateAttachmentInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable,
                                 private val callback: ZDCallback<ZDAttachment>,
                                 private val handler: ZDRemoteDataHandler,
                                 private val orgId: String,
                                 private val isPublic:Boolean,
                                 private val file: File,
                                 private val ticketId:String,
                                 private val requestCallback: ZDCallback<ZDAttachment>) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val headerValue: String = "Zoho-oauthtoken " + it
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(headerValue, orgId)

                    // isPublic is the only entry in params. The map is built before the file
                    // check, so it goes unused when the file is missing.
                    val params = HashMap<String, Any>().apply {
                        put("isPublic", isPublic)
                    }

                    // The file's existence is tested on the main thread when the token arrives. If
                    // the file is gone, no request is made and requestCallback gets code 1000.
                    if (file.exists()) {
                        val requestBody = RequestBody.create(file.name.toMediaTypeOrNull(), file)
                        val fileToUpload: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)

                        // The call carries ticketId, the multipart part named file, the isPublic
                        // map and the auth headers, in that order.
                        handler.networkInterface.createAttachment(ticketId, fileToUpload, params, headerParams).enqueue(requestCallback)
                    } else {
                        requestCallback.onFailure(call = null, exception = ZDBaseException("File Not Exist", 1000, "File Not Exist", null))
                    }
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
                }
        )
    }

}
