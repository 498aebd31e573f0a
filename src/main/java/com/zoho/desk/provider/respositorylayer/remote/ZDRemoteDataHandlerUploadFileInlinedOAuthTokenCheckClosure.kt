/*
 * Turns the outcome of an OAuth token fetch into either a file upload or a failure report. On
 * success, setOAuthToken builds a header map from the token and orgId, wraps the file in a
 * progress-reporting body and enqueues the upload, with its result going to uploadCallback. A
 * failed token fetch is reported to callback instead, so the two callbacks split failures by
 * stage. Both paths hop through Rx onto the main thread and register the subscription in the
 * shared CompositeDisposable, so disposing it drops work that has not yet run.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import com.zoho.desk.provider.utils.addHeaderParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MultipartBody
import com.zoho.desk.provider.attachments.ZDAttachment

// Uploads the file as multipart form data once an OAuth token is available.
class ZDRemoteDataHandlerUploadFileInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable,
                                         private val callback: ZDCallback<ZDAttachment>,
                                         private val handler: ZDRemoteDataHandler,
                                         private val orgId: String,
                                         private val file: File,
                                         private val listener: ZDProgressRequestBody.UploadCallbacks,
                                         private val uploadCallback: ZDCallback<ZDAttachment>) :ZDSdkInterface {
    @Override
    override fun setOAuthToken(oAuthToken: String) {

        // Observable.just emits the token once; with subscribeOn io and observeOn main, the lambda
        // below runs on the Android main thread.
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Adds the authorization scheme prefix, which ends in a space, so a token
                    // "abc" becomes the prefix followed directly by "abc".
                    val mToken = "Zoho-oauthtoken ".plus(it)
                    val map = HashMap<String, Any>()
                    map.addHeaderParams(mToken, orgId)
                    // A missing file never reaches the network: it fails at once with code 1000.
                    if (file.exists()) {
                        try {
                            val requestFile = ZDProgressRequestBody(file, listener)
                            // The form field is named "file" and the file's own name is sent as
                            // the filename.
                            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                            // The call runs asynchronously; its response or failure goes to
                            // uploadCallback, not callback.
                            handler.networkInterface.uploadFile(body,map).enqueue(uploadCallback)
                        } catch (e:Exception){
                            // Any exception while building or enqueuing the request is reported as
                            // the caught exception itself, not a ZDBaseException.
                            uploadCallback.onFailure(null, e)
                        }
                    } else {
                        uploadCallback.onFailure(null, ZDBaseException("file Not Exist", 1000, "File Not Exist", null))
                    }
                }))
    }

    /**
     * The same errorMessage fills both message arguments of the exception, and errorCode passes
     * through unchanged.
     */
    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _errorMessage ->
                    callback.onFailure(null, ZDBaseException(_errorMessage, errorCode, _errorMessage, null))
                })
    }
}
