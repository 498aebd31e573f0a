/*
 * Sends a merge request for ticketId carrying the list of tickets to merge, once an OAuth token
 * arrives through this ZDSdkInterface listener. The token is observed on the Android main thread
 * and combined with orgId into auth headers. mergeTwoTickets is then enqueued with a body map
 * holding ticketIdsToBeMerged under ids plus any optional fields, and retrofitCallback receives
 * the response. A failed token fetch sends a ZDBaseException to callback without making any
 * request. The shared CompositeDisposable holds both subscriptions.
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
import com.zoho.desk.provider.tickets.ZDTicketDetail

class ZDRemoteDataHandlerMergeTwoTicketsInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDTicketDetail>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketIdsToBeMerged: ArrayList<String>,
    private val optionalParams: HashMap<String, Any>?,
    private val ticketId: String,
    private val retrofitCallback: ZDCallback<ZDTicketDetail>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val authToken = hashMapOf<String, Any>()
                    authToken.addHeaderParams("Zoho-oauthtoken $it", orgId)
                    val fieldsMap = hashMapOf<String, Any>()
                    fieldsMap["ids"] = ticketIdsToBeMerged
                    // Optional fields are copied after ids, so an optional ids entry replaces
                    // ticketIdsToBeMerged; with a null optionalParams the body holds only ids.
                    fieldsMap.putAll(optionalParams ?: hashMapOf())
                    handler.networkInterface.mergeTwoTickets(
                        ticketId,
                        fieldsMap,
                        authToken
                    ).enqueue(retrofitCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(
            Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    callback.onFailure(
                        null,
                        ZDBaseException(it, errorCode, it, null)
                    )
                })
    }

}
