/*
 * Loads one time entry of a ticket once an OAuth token is delivered. setOAuthToken runs its
 * subscriber on the Android main thread after subscribing on the io scheduler. There it builds
 * headers from the prefixed token and orgId and enqueues getTicketTimeEntry with responseCallback.
 * onOAuthTokenFetchFailed sends the error to callback on the main thread. Both subscriptions are
 * added to the shared CompositeDisposable, whose disposal stops any pending delivery.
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

/**
 * responseCallback receives the time entry call's result, while callback is reached only from
 * onOAuthTokenFetchFailed.
 */
class ZDRemoteDataHandlerGetTicketTimeEntryInlinedOAuthTokenCheckClosure (private val disposable: CompositeDisposable,
                                                         private val callback: ZDCallback<ZDTicketTimeEntry>,
                                                         private val handler: ZDRemoteDataHandler,
                                                         private val orgId: String,
                                                         private val ticketId: String,
                                                         private val timeEntryId:String,
                                                         private val optionalParam: HashMap<String, Any>?,private val responseCallback: ZDCallback<ZDTicketTimeEntry>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
            disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
                    var oAuthToken = "Zoho-oauthtoken $it"
                    val header = HashMap<String, Any>()
                    header.addHeaderParams(oAuthToken, orgId)
                    // Unlike the list requests, optionalParam is passed as the caller's own map
                    // rather than a copy, and an empty map replaces null. ticketId comes before
                    // timeEntryId.
                    handler.networkInterface.getTicketTimeEntry(ticketId, timeEntryId, optionalParam ?: HashMap<String, Any>(), header).enqueue(responseCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // The error message fills both string slots of ZDBaseException together with
                    // errorCode.
                    callback.onFailure(null,ZDBaseException(it,errorCode,it,null))
                }
        )
    }
}
