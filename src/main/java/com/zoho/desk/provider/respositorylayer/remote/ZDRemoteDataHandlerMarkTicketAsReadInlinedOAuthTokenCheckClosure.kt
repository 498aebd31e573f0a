/*
 * Marks a single ticket as read once an OAuth token is available, implementing ZDSdkInterface as
 * the token listener. On success the token is observed on the Android main thread and turned into
 * auth headers with orgId. markTicketAsRead is then enqueued for ticketId, and retrofitCallback
 * receives the response. On a token failure nothing is sent, and callback gets a ZDBaseException
 * built from the message and code. The shared CompositeDisposable tracks both subscriptions.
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
import com.zoho.desk.provider.tickets.ZDMarkedAsRead

class ZDRemoteDataHandlerMarkTicketAsReadInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDMarkedAsRead>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketId: String,
    private val retrofitCallback: ZDCallback<ZDMarkedAsRead>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val authToken = hashMapOf<String, Any>()
                    // The header value puts the scheme word before the token, so a token abc
                    // becomes "Zoho-oauthtoken abc"; orgId is passed alongside it into the same
                    // map.
                    authToken.addHeaderParams("Zoho-oauthtoken $it", orgId)
                    handler.networkInterface.markTicketAsRead(
                        ticketId,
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
