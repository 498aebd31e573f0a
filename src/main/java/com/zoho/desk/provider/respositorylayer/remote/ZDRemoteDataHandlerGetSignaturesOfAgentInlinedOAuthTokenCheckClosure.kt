/*
 * Fetches one agent's signatures once an OAuth token is available, acting as the ZDSdkInterface
 * listener for that single request. On success, setOAuthToken forms headers from the token and
 * orgId, then enqueues getSignaturesOfAgent for agentId with responseCallback. On failure,
 * onOAuthTokenFetchFailed hands a ZDBaseException to callback. Each path emits one value through
 * an Observable observed on the Android main thread, and its subscription is registered in
 * disposable.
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

class ZDRemoteDataHandlerGetSignaturesOfAgentInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDAgentSignature>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val agentId: String,
    private val responseCallback: ZDCallback<ZDAgentSignature>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A token xyz becomes "Zoho-oauthtoken xyz", and that string is what
                // addHeaderParams receives with orgId.
                val header = "Zoho-oauthtoken $it"
                val headers = HashMap<String, Any>()
                headers.addHeaderParams(header, orgId)
                // agentId goes in unchanged, and the response and its errors are delivered only
                // through responseCallback.
                handler.networkInterface.getSignaturesOfAgent(agentId, headers).enqueue(responseCallback)
            }))
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // This path never contacts the network; errorMessage serves as both string
                // arguments, and errorCode is kept as given.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
        )
    }
}
