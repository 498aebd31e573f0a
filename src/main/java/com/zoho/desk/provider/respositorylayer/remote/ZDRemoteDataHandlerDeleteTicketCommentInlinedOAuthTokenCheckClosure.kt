/*
 * Deletes one comment from a ticket after the SDK supplies an OAuth token, with the ticket and
 * comment ids fixed at construction. Both the token and the token failure are emitted on an io
 * scheduler and handled on the Android main thread, and the shared disposable holds both
 * subscriptions. The request outcome reaches apiCallback, and only a failed token fetch reaches
 * callback.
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

class ZDRemoteDataHandlerDeleteTicketCommentInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<Void>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketId: String,
    private val commentId: String,
    private val apiCallback: ZDCallback<Void>
) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {

        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                val authorization = "Zoho-oauthtoken $it"

                // A new map is built for each token, so headers from an earlier call never carry
                // over; orgId goes in alongside the authorization value.
                val params = HashMap<String, Any>()
                params.addHeaderParams(authorization, orgId)
                handler.networkInterface.deleteTicketComment(
                    ticketId,
                    commentId,
                    params
                )
                    .enqueue(apiCallback)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only the message and errorCode are known here, so the message is reused for both
                // strings and the remaining slots are null.
                callback.onFailure(
                    null,
                    ZDBaseException(
                        it,
                        errorCode,
                        it,
                        null
                    )
                )
            })
    }

}
