/*
 * Splits a thread off a ticket once an OAuth token is supplied, or reports a token failure. The
 * token is emitted on an io thread and handled on the Android main thread. There the auth headers
 * are built and splitTicket is enqueued with inlinedCallback, which receives a ZDTicketDetail. If
 * the token fetch fails, callback gets the error instead. Both subscriptions join the shared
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
import retrofit2.Callback
import com.zoho.desk.provider.tickets.ZDTicketDetail

class ZDRemoteDataHandlerSplitTicketInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDTicketDetail>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketId: String,
    private val threadId: String,
    private val inlinedCallback: ZDCallback<ZDTicketDetail>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { oauthToken ->
                    val finalAuthToken = "Zoho-oauthtoken $oauthToken"
                    val headerParam = hashMapOf<String, Any>()
                    // The headers come from "Zoho-oauthtoken " plus the token and orgId; for a
                    // token t1 the value is "Zoho-oauthtoken t1".
                    headerParam.addHeaderParams(finalAuthToken, orgId)
                    // Both ids go into the path, and no body map is sent.
                    handler.networkInterface.splitTicket(ticketId, threadId, headerParam)
                            .enqueue(inlinedCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        // The error is wrapped in ZDBaseException with errorMessage in both text slots and
        // errorCode kept as given, and onFailure gets a null call.
        disposable.add(Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message ->
                    callback.onFailure(null, ZDBaseException(message, errorCode, message, null))
                })
    }
}
