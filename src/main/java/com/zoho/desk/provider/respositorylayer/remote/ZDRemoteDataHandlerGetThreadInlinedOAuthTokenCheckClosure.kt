/*
 * Gets the detail of one thread in a ticket after the SDK provides an OAuth token. setOAuthToken
 * forms headers from the token and orgId, optionally runs getFeatureFlags on the caller's
 * parameters with those headers, then enqueues getThread for ticketId and threadId with
 * responseCallback. onOAuthTokenFetchFailed reports a ZDBaseException to callback instead. Both
 * paths emit one value through an Observable handled on the Android main thread, and are tracked
 * in disposable so disposing it cancels them.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.threads.ZDThreadDetail

class ZDRemoteDataHandlerGetThreadInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDThreadDetail>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val optionalParams: HashMap<String, Any>?,
    private val ticketId: String,
    private val threadId: String,
    private val responseCallback: ZDCallback<ZDThreadDetail>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val header = "Zoho-oauthtoken $it"
                val headers = HashMap<String, Any>()
                headers.addHeaderParams(header, orgId)

                // getFeatureFlags runs only when optionalParams is non-null and receives the
                // headers map. The parameters themselves are not arguments of getThread, so this
                // call is their only route into the request. Any header it adds must happen here,
                // before the call is built on the next line.
                optionalParams?.let { it.getFeatureFlags(headers) }

                // The argument order is ticketId, then threadId, then headers; swapping the two
                // ids still compiles because both are strings.
                handler.networkInterface.getThread(
                    ticketId, threadId, headers
                )
                    .enqueue(responseCallback)
            }))
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Only callback is told of the token failure, and no thread request is made.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
        )
    }
}
