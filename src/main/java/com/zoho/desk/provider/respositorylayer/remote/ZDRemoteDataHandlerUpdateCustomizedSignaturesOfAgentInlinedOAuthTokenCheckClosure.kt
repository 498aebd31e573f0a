/*
 * Defers a customized-signature update for one agent until an OAuth token arrives. setOAuthToken
 * builds the authorization headers and enqueues the request with apiCallback, while
 * onOAuthTokenFetchFailed reports to callback instead. Both paths hop from the io scheduler to the
 * Android main thread inside subscriptions owned by the shared CompositeDisposable.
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

class ZDRemoteDataHandlerUpdateCustomizedSignaturesOfAgentInlinedOAuthTokenCheckClosure(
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
                    // As an example of the header value, token "t1" is sent as "Zoho-oauthtoken
                    // t1", together with orgId.
                    val headers: HashMap<String, Any> = HashMap<String, Any>()
                    headers.addHeaderParams(oAuthToken1,orgId)
                    // data is forwarded exactly as given, null included, because no empty-map
                    // fallback is applied on this path.
                    remoteDataHandler.networkInterface.updateCustomizedSignaturesOfAgent(agentId,data, headers ).enqueue(
                        apiCallback
                    )
                }))
    }

    /**
     * Called instead of setOAuthToken when the token is unavailable, so the request is skipped and
     * callback gets errorCode with errorMessage on the main thread.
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
