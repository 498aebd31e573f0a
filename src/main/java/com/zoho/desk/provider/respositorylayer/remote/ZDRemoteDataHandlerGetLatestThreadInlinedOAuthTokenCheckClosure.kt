/*
 * Asks for the latest thread of the ticket in ticketId once an OAuth token is available.
 * setOAuthToken moves to the main thread, builds the token and org headers, copies the optional
 * parameters into a new map and enqueues getLatestThread with responseCallback.
 * onOAuthTokenFetchFailed instead sends callback a ZDBaseException built from errorMessage and
 * errorCode, also on the main thread. Both scheduled actions belong to the shared
 * CompositeDisposable, so disposing it before delivery suppresses the request and the error report
 * alike.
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

import java.util.HashMap
import com.zoho.desk.provider.threads.ZDThreadDetail

class ZDRemoteDataHandlerGetLatestThreadInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDThreadDetail>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val optionalParams: HashMap<String, Any>?,
    private val ticketId: String,
    private val responseCallback: ZDCallback<ZDThreadDetail>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { oAuthToken ->
                    val headerParams = "Zoho-oauthtoken $oAuthToken"
                    val headerMap = HashMap<String, Any>()
                    headerMap.addHeaderParams(headerParams, orgId)
                    val reqParams = HashMap<String, Any>()
                    // reqParams is a fresh copy, empty when optionalParams is null. Unlike the
                    // all-tickets path, no feature flags are added before the request.
                    reqParams.putAll(optionalParams ?: HashMap())
                    handler.networkInterface.getLatestThread(ticketId, reqParams, headerMap)
                        .enqueue(responseCallback)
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
