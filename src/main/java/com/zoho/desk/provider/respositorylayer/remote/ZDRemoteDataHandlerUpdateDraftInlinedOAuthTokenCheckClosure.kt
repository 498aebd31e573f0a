/*
 * Sends a draft update for a ticket thread once an OAuth token is supplied. The token and orgId
 * become request headers, and the result flows to apiCallback. A token failure is turned into a
 * ZDBaseException for callback. Each path is wrapped in an io-to-main-thread Observable whose
 * subscription lives in the shared CompositeDisposable.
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
import com.zoho.desk.provider.threads.ZDThreadDetail

class ZDRemoteDataHandlerUpdateDraftInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDThreadDetail>,
    private val remoteDataHandler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketId : String,
    private val threadId : String,
    private val optionalParams: HashMap<String, Any>?,
    private val apiCallback: ZDCallback<ZDThreadDetail>,
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        this.disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<String> { accessToken ->
                    val oAuthToken1 : String ="Zoho-oauthtoken "+accessToken
                    // Each request gets its own header map built from orgId and the prefixed
                    // token, e.g. "q9" becomes "Zoho-oauthtoken q9".
                    val headers: HashMap<String, Any> = HashMap<String, Any>()
                    headers.addHeaderParams(oAuthToken1,orgId)
                    // In this call headers come before the params argument, and a null
                    // optionalParams is replaced with an empty map.
                    remoteDataHandler.networkInterface.updateDraft(ticketId,threadId, headers, optionalParams ?: HashMap() ).enqueue(
                        apiCallback
                    )
                }))
    }

    /**
     * No draft call is made on this path, and only callback is notified.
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
