/*
 * Handles the token callback for the ticket count request. A delivered token is turned into
 * org-scoped auth headers, and getTicketCount is queued with the optional parameters, reporting
 * its result to apiCallback. A failed token fetch is reported to callback. Each path hops from
 * Schedulers.io to the Android main thread, and its subscription joins the shared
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

import java.util.HashMap
import com.zoho.desk.provider.ticketcount.ZDTicketCount

class ZDRemoteDataHandlerGetTicketCountInlinedOAuthTokenCheckClosure (
        private val disposable: CompositeDisposable,
        private val callback: ZDCallback<ZDTicketCount>,
        private val handler: ZDRemoteDataHandler,
        private val orgId: String,
        private val optionalParams: HashMap<String, Any>?,
        private val apiCallback: ZDCallback<ZDTicketCount>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // This local shadows the parameter, giving "Zoho-oauthtoken abc" for a token
                    // "abc".
                    val oAuthToken = "Zoho-oauthtoken $it"
                    val dataHeaderParams = HashMap<String, Any>()
                    dataHeaderParams.addHeaderParams(oAuthToken = oAuthToken, orgId = orgId)
                    // The caller's map is passed as is, not copied. A null map becomes an empty
                    // one.
                    handler.networkInterface.getTicketCount(optionalParams
                            ?: HashMap(), dataHeaderParams).enqueue(apiCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // null is passed as the first argument, and the message fills both string
                    // slots of the exception.
                    callback.onFailure(null, ZDBaseException(it, errorCode, it, null))

                })
    }
}
