/*
 * Fetches the list of time entries logged on a ticket once an OAuth token is available. The token
 * is emitted on the io scheduler and handled on the main thread. The handler builds the header map
 * and a copy of optionalParam, then enqueues getTicketTimeEntryList with responseCallback. A token
 * fetch failure is routed to callback on the main thread. Both subscriptions belong to the given
 * CompositeDisposable, so disposing it cancels pending work.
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
import com.zoho.desk.provider.tickets.ZDTicketTimeEntryList

class ZDRemoteDataHandlerGetTicketTimeEntryListInlinedOAuthTokenCheckClosure (private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDTicketTimeEntryList>, private val handler: ZDRemoteDataHandler, private val orgId: String, private val optionalParam: HashMap<String, Any>?, private val ticketId: String, private val responseCallback: ZDCallback<ZDTicketTimeEntryList>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
                var oAuthToken = "Zoho-oauthtoken $it"
                val header = HashMap<String, Any>()
                header.addHeaderParams(oAuthToken, orgId)

                val param = HashMap<String, Any>()
                // The copy isolates the request from optionalParam, and null becomes an empty map.
                param.putAll(optionalParam ?: HashMap<String, Any>())

                handler.networkInterface.getTicketTimeEntryList(ticketId, param, header).enqueue(responseCallback)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Only this path uses callback; the error message fills both string arguments, and
                // onFailure gets null first.
                callback.onFailure(null,ZDBaseException(it,errorCode,it,null))
            }
        )
    }
}
