/*
 * Waits for an OAuth token and then asks for one contact by contactId. setOAuthToken leads to a
 * request and onOAuthTokenFetchFailed leads to an error. Each method wraps its argument in a
 * one-item Observable that subscribes on the io scheduler and delivers on the Android main thread.
 * Request building and callback.onFailure therefore both happen on the main thread. The request
 * result goes to responseCallback, while a token failure goes to callback, so the two may be
 * different listeners.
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
import com.zoho.desk.provider.contacts.ZDContactDetail

class ZDRemoteDataHandlerGetContactInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDContactDetail>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val contactId: String,
    private val optionalParams: HashMap<String, Any>?,
    private val responseCallback: ZDCallback<ZDContactDetail>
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
                    // Unlike the all-tickets path, optionalParams is passed straight through
                    // without a copy, and null becomes a fresh empty map.
                    handler.networkInterface.getContact(contactId, optionalParams ?: HashMap(), headerMap)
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
