/*
 * Connects an OAuth token fetch to an update of an agent's signatures. setOAuthToken enqueues
 * updateSignaturesOfAgent with the token and orgId as headers and hands its outcome to
 * apiCallback, whereas onOAuthTokenFetchFailed reports through callback. Both run via
 * Observable.just on the io scheduler and are observed on the Android main thread, with
 * subscriptions added to the shared CompositeDisposable.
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
import com.zoho.desk.provider.agentsignature.ZDAgentSignature

class ZDRemoteDataHandlerUpdateSignaturesOfAgentInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDAgentSignature>,
    private val remoteDataHandler: ZDRemoteDataHandler,
    private val orgId: String,
    private val agentId : String,
    private val data: HashMap<String, Any>?,
    private val apiCallback: ZDCallback<ZDAgentSignature>,
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        this.disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<String> { accessToken ->
                    val oAuthToken1 : String ="Zoho-oauthtoken "+accessToken
                    // Builds a new header map for each request from the prefixed token ("a1"
                    // becomes "Zoho-oauthtoken a1") and orgId.
                    val headers: HashMap<String, Any> = HashMap<String, Any>()
                    headers.addHeaderParams(oAuthToken1,orgId)
                    // data is passed unchanged, so a null data reaches the network call as null.
                    remoteDataHandler.networkInterface.updateSignaturesOfAgent(agentId,data, headers ).enqueue(
                        apiCallback
                    )
                }))
    }

    /**
     * The error is wrapped with errorMessage as both message arguments and null in the remaining
     * ones.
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
