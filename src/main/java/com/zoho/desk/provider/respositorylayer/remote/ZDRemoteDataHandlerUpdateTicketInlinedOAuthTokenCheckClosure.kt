/*
 * Handles the result of an OAuth token fetch for a ticket update. On success it builds headers
 * from the token and org id, passes the header map to getFeatureFlags on optionalParams, and
 * enqueues the update call with inlinedCallback. On failure it reports a ZDBaseException to
 * callback. Both branches are delivered on the Android main thread through an Observable added to
 * the shared CompositeDisposable.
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
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.tickets.ZDTicketDetail

class ZDRemoteDataHandlerUpdateTicketInlinedOAuthTokenCheckClosure (
        private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDTicketDetail>,
        private val handler: ZDRemoteDataHandler,
        private val orgId: String,
        private val optionalParams: HashMap<String, Any>?,
        private val ticketId: String,
        private val inlinedCallback: ZDCallback<ZDTicketDetail>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    val oAuthHeader = "Zoho-oauthtoken $t"
                    val headers = HashMap<String, Any>()
                    headers.addHeaderParams(oAuthHeader, orgId)
                    // Skipped when optionalParams is null; otherwise the same map object is also
                    // sent as the request parameters two lines below.
                    optionalParams?.getFeatureFlags(headers)

                    val zdni = handler.networkInterface
                    val params = optionalParams ?: HashMap()
                    zdni.updateTicket(ticketId, params, headers).enqueue(inlinedCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> callback.onFailure(null, ZDBaseException(t, errorCode, t, null)) })
    }
}
