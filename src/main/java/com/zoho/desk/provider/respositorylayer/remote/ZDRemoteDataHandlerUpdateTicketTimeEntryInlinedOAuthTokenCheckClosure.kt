/*
 * Handles token delivery for editing one time entry on a ticket. With a token, it assembles
 * headers from the token and org id and enqueues the update keyed by both ticketId and
 * timeEntryId, reporting through inlinedCallback. Without one, callback gets a ZDBaseException
 * carrying the error message and code. The subscription is tracked in the shared
 * CompositeDisposable, and its body runs on the Android main thread after the value is emitted on
 * an io thread.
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
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry

class ZDRemoteDataHandlerUpdateTicketTimeEntryInlinedOAuthTokenCheckClosure (
        private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDTicketTimeEntry>,
        private val handler: ZDRemoteDataHandler,
        private val orgId: String,
        private val ticketId: String,
        private val timeEntryId: String,
        private val optionalParams: HashMap<String, Any>?,
        private val inlinedCallback: ZDCallback<ZDTicketTimeEntry>): ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    val oAuthHeader = "Zoho-oauthtoken $t"
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(oAuthHeader, orgId)

                    val zdni = handler.networkInterface
                    // An absent optionalParams is sent as an empty map rather than null.
                    val params = optionalParams ?: HashMap()
                    zdni.updateTicketTimeEntry(ticketId, timeEntryId, params, headerParams).enqueue(inlinedCallback)
                })

    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> callback.onFailure(null, ZDBaseException(t, errorCode, t, null)) })
    }

}
