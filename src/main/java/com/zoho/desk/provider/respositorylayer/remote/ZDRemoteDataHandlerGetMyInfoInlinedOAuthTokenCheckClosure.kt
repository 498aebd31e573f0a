/*
 * Waits for an OAuth token and then requests a ZDAgentDetail through getMyInfo. The token path
 * builds the auth header and enqueues the call with optionalParam, or with an empty map when it is
 * null, reporting through requestCallback. A token-fetch failure is sent to callback as a
 * ZDBaseException. Both steps are observed on the Android main thread, and their subscriptions are
 * kept in the shared disposable.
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
import com.zoho.desk.provider.agents.ZDAgentDetail

class ZDRemoteDataHandlerGetMyInfoInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDAgentDetail>,
    private val handler : ZDRemoteDataHandler,
    private val orgId : String,
    private val optionalParam: HashMap<String, Any>?,
    private val requestCallback: ZDCallback<ZDAgentDetail>
): ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A token "abc" becomes "Zoho-oauthtoken abc" before addHeaderParams receives it
                // with orgId.
                val auth = "Zoho-oauthtoken " + it
                val customHeader = HashMap<String, Any>()
                customHeader.addHeaderParams(auth, orgId)
                handler.networkInterface.getMyInfo(optionalParam ?: HashMap(), customHeader)
                    .enqueue(requestCallback)
                })
        )
    }

    /**
     * If the shared disposable is disposed before the main-thread delivery, callback never hears
     * of the failure.
     */
    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
        )
    }

}
