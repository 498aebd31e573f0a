/*
 * Connects the token-provider callbacks of ZDSdkInterface to the request for a ticket's
 * resolution. When a token arrives, setOAuthToken builds a header map from it and orgId, then
 * enqueues getResolution on handler.networkInterface with responseCallback. When the token fetch
 * fails, onOAuthTokenFetchFailed reports an error to callback instead. Both paths wrap their value
 * in a one-item Observable and handle it on the Android main thread. Each subscription is held in
 * the shared disposable, so disposing it before delivery drops the work.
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
import com.zoho.desk.provider.tickets.ZDResolution

class ZDRemoteDataHandlerGetResolutionInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDResolution>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketId: String,
    private val responseCallback: ZDCallback<ZDResolution>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Example: token abc gives the value "Zoho-oauthtoken abc", with the scheme prefix
                // and the single space included, before addHeaderParams files it with orgId.
                val header = "Zoho-oauthtoken $it"
                val headers = HashMap<String, Any>()
                headers.addHeaderParams(header, orgId)
                handler.networkInterface.getResolution(ticketId, headers).enqueue(responseCallback)
            }))
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // No request is sent on this path, and the failure goes to callback rather than
                // responseCallback; errorMessage fills both string arguments of the exception.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
        )
    }
}
