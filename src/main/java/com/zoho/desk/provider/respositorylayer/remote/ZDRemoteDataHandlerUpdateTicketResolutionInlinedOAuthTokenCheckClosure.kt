/*
 * Completes an update to a ticket resolution once an OAuth token is supplied. The token and org id
 * form the request headers, optionalParams (or an empty map) forms the parameters, and the call is
 * enqueued with inlinedCallback. A token failure becomes a ZDBaseException whose message and third
 * argument both carry errorMessage, and it is sent to callback with a null first argument.
 * Delivery happens on the Android main thread through an Observable kept in the shared
 * CompositeDisposable.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.tickets.ZDResolution

class ZDRemoteDataHandlerUpdateTicketResolutionInlinedOAuthTokenCheckClosure (
        private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDResolution>,
        private val handler: ZDRemoteDataHandler,
        private val orgId: String,
        private val ticketId: String,
        private val optionalParams: HashMap<String, Any>?,
        private val inlinedCallback: ZDCallback<ZDResolution>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    val oAuthHeader = "Zoho-oauthtoken $t"
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(oAuthHeader, orgId)

                    val zdni = handler.networkInterface
                    val params = optionalParams ?: HashMap()
                    // Unlike the other update calls here, this one takes headers before
                    // parameters, so the argument order must match updateTicketResolution's
                    // signature.
                    zdni.updateTicketResolution(ticketId, headerParams, params).enqueue(inlinedCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> callback.onFailure(null, ZDBaseException(t, errorCode, t, null)) })
    }


}
