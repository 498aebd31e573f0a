/*
 * Connects a token callback to the all-tickets request. Whoever fetches an OAuth token calls
 * setOAuthToken or onOAuthTokenFetchFailed on this ZDSdkInterface, and RxJava moves each call's
 * work onto the Android main thread. On success, the token becomes a header string, headers and a
 * copy of the optional parameters are built, and getAllTickets is enqueued with responseCallback.
 * On failure, only callback is told, through onFailure with a ZDBaseException. Both subscriptions
 * join the shared CompositeDisposable, so disposing it before the main thread runs them drops the
 * request or the failure report.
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

import java.util.HashMap
import com.zoho.desk.provider.tickets.ZDTicketsList

class ZDRemoteDataHandlerGetAllTicketsInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDTicketsList>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val optionalParams: HashMap<String, Any>?,
    private val responseCallback: ZDCallback<ZDTicketsList>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        // If the CompositeDisposable is already disposed, add disposes this subscription at once,
        // so no request is made.
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { oAuthToken ->
                    val headerParams = "Zoho-oauthtoken $oAuthToken"
                    val headerMap = HashMap<String, Any>()
                    headerMap.addHeaderParams(headerParams, orgId)
                    val reqParams = HashMap<String, Any>()
                    // A null optionalParams gives an empty map. Copying keeps anything
                    // getFeatureFlags writes into reqParams out of the caller's map.
                    reqParams.putAll(optionalParams ?: HashMap())
                    reqParams.getFeatureFlags(headerMap)
                    handler.networkInterface.getAllTickets(reqParams, headerMap).enqueue(responseCallback)
                })
        )
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(
            Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> {
                    callback.onFailure(
                        null,
                        ZDBaseException(errorMessage, errorCode, errorMessage, null)
                    )
                })
        )
    }
}
