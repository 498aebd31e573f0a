/*
 * Uploads a file as an attachment to a contact once the token provider answers through
 * ZDSdkInterface. The provider calls either setOAuthToken or onOAuthTokenFetchFailed. Each one
 * moves its work to the Android main thread through an RxJava Observable held in the shared
 * CompositeDisposable, so disposing that container drops work that hasn't run yet. On success the
 * headers and a multipart body go to handler.networkInterface, and the result is reported to
 * requestCallback. A token failure is reported to callback instead.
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
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import com.zoho.desk.provider.attachments.ZDAttachment

class ZDRemoteDataHandlerCreateContactAttachmentInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDAttachment>, private val handler: ZDRemoteDataHandler, private val orgId: String, private val file: File, private val contactId: String, private val requestCallback: ZDCallback<ZDAttachment>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        // Observable.just emits on an io thread and the lambda runs on the main thread, so the
        // header building, the file check and the enqueue all happen there.
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { authToken ->
                    val auth = "Zoho-oauthtoken $authToken"
                    val headers = hashMapOf<String, Any>()
                    headers.addHeaderParams(auth, orgId)
                    // The file is checked when the token arrives, not when this object is built,
                    // so a file deleted in between is reported as a failure rather than sent.
                    if (file.exists()) {
                        val requestFile = RequestBody.create(file.name.toMediaTypeOrNull(), file)
                        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                        handler.networkInterface.createContactAttachment(contactId, body, headers).enqueue(requestCallback)
                    } else {
                        // A missing file goes to requestCallback, not callback, with error code
                        // 1000, and no request is made.
                        requestCallback.onFailure(null, ZDBaseException("File Not Exist", 1000, "File Not Exist", null))
                    }
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
                    callback.onFailure(null, ZDBaseException(message, errorCode, message, null))
                })
    }

}
