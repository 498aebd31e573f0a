/*
 * Moves one ticket once an OAuth token is handed to this ZDSdkInterface listener. setOAuthToken
 * observes the token on the Android main thread, creates auth headers from it and orgId, and
 * enqueues moveTicket for ticketId with the optional parameters. The response is passed to
 * retrofitCallback. onOAuthTokenFetchFailed reports a ZDBaseException to callback and sends
 * nothing. Each path adds its subscription to the shared CompositeDisposable, so it can be
 * disposed together with the rest.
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

class ZDRemoteDataHandlerMoveTicketInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<Void>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketId: String,
    private val optionalParams: HashMap<String, Any>?,
    private val retrofitCallback: ZDCallback<Void>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val authToken = hashMapOf<String, Any>()
                    authToken.addHeaderParams("Zoho-oauthtoken $it", orgId)
                    handler.networkInterface.moveTicket(
                        ticketId,
                        optionalParams ?: hashMapOf(),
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
