/*
 * Uploads a local file as an attachment to one account once an OAuth token arrives. setOAuthToken
 * and onOAuthTokenFetchFailed each re-post their input to the Android main thread and register the
 * subscription in the shared CompositeDisposable. With a token, it builds the headers, checks the
 * file and sends a multipart request whose result goes to requestCallback. A failed token fetch
 * goes to callback instead.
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

class ZDRemoteDataHandlerCreateAccountAttachmentInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable,
                                        private val callback: ZDCallback<ZDAttachment>,
                                        private val handler: ZDRemoteDataHandler,
                                        private val orgId: String,
                                        private val file:File,
                                        private val accountId:String,
                                        private val requestCallback: ZDCallback<ZDAttachment>) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val headerValue: String = "Zoho-oauthtoken " + it
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(headerValue, orgId)

                    // The file is checked when the token arrives, not when this object is built,
                    // so a file deleted in between takes the else branch.
                    if (file.exists()) {
                        val requestBody = RequestBody.create(file.name.toMediaTypeOrNull(), file)
                        // The part is sent under the form field name file, with the local file
                        // name as its filename.
                        val fileToUpload: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)

                        handler.networkInterface.createAccountAttachment(accountId, fileToUpload, headerParams).enqueue(requestCallback)
                    } else {
                        // A missing file never reaches the network: requestCallback gets code
                        // 1000, with the same text as both message and detail.
                        requestCallback.onFailure(call = null, exception = ZDBaseException("File Not Exist", 1000, "File Not Exist", null))
                    }
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
                })
    }
}
