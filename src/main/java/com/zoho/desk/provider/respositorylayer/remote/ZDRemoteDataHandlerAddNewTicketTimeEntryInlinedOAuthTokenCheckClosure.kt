/*
 * Connects a token request to the add-time-entry call for one ticket. The token provider calls
 * setOAuthToken or onOAuthTokenFetchFailed, and each moves to the Android main thread before
 * acting. On success it builds the headers, merges the charge type with the optional params and
 * enqueues the request with requestCallback. On a failed token fetch it reports to callback
 * instead.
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
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry

class ZDRemoteDataHandlerAddNewTicketTimeEntryInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable,
                                      private val callback: ZDCallback<ZDTicketTimeEntry>,
                                      private val handler: ZDRemoteDataHandler,
                                      private val orgId: String,
                                      private val optionalParams: HashMap<String, Any>?,
                                      private val requestChargeType: String,
                                      private val ticketId: String,
                                      private val requestCallback: ZDCallback<ZDTicketTimeEntry>) :ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The raw token gets a fixed scheme prefix here, and addHeaderParams then
                    // takes this full value together with orgId to fill the header map.
                    val headerValue: String = "Zoho-oauthtoken " + it
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(headerValue, orgId)

                    // getFeatureFlags runs only when optionalParams is non-null, and it receives
                    // the header map before the request is sent.
                    optionalParams?.getFeatureFlags(headerParams)

                    // requestChargeType is put first and optionalParams is copied over it, so a
                    // caller key with the same name wins. For example, A plus optional
                    // {requestChargeType: B} sends B. A null optionalParams merges an empty map.
                    val params = HashMap<String, Any>().apply {
                        put("requestChargeType", requestChargeType)
                        putAll(optionalParams ?: HashMap<String, Any>())
                    }

                    handler.networkInterface.addNewTicketTimeEntry(ticketId, params, headerParams).enqueue(requestCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
                })
    }
}
