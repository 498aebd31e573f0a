/*
 * Turns the result of an OAuth token fetch into an attachment update request. Each outcome is
 * emitted through an Observable subscribed on the io scheduler and observed on the Android main
 * thread. The subscription joins the shared CompositeDisposable, so disposing it drops undelivered
 * work.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.attachments.ZDAttachment

class ZDRemoteDataHandlerUpdateAttachmentInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDAttachment>,
    private val remoteDataHandler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketId : String,
    private val attachmentId : String,
    private val optionalParams: HashMap<String, Any>?,
    private val apiCallback: ZDCallback<ZDAttachment>,
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        this.disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<String> { accessToken ->
                    val oAuthToken1 : String ="Zoho-oauthtoken "+accessToken
                    // The token gets the scheme prefix first, e.g. "abc" becomes "Zoho-oauthtoken
                    // abc". A fresh map per call keeps headers from leaking between requests.
                    val headers: HashMap<String, Any> = HashMap<String, Any>()
                    headers.addHeaderParams(oAuthToken1,orgId)
                    // A null optionalParams becomes an empty map, and the request outcome goes to
                    // apiCallback, never to callback.
                    remoteDataHandler.networkInterface.updateAttachment(ticketId, attachmentId,optionalParams ?: HashMap(), headers ).enqueue(
                        apiCallback
                    )
                }))
    }

    /**
     * No request is sent on this path; callback receives errorMessage and errorCode wrapped in a
     * ZDBaseException.
     */
    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        this.disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<String> {msg ->
                    callback.onFailure(null, ZDBaseException(msg, errorCode, msg, null))
                }))
    }
}
