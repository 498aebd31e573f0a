/*
 * Removes a ticket's resolution once an OAuth token arrives, and needs only the org and ticket
 * ids. The token is moved onto the Android main thread before the request is built and enqueued
 * with apiCallback. A token failure takes the same thread hop and ends in callback.onFailure. The
 * shared disposable tracks both paths.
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

class ZDRemoteDataHandlerDeleteTicketResolutionInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<Void>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketId: String,
	private val apiCallback : ZDCallback<Void>
) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {

        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                val authorization = "Zoho-oauthtoken $it"

                val params = HashMap<String, Any>()
                params.addHeaderParams(authorization, orgId)
                // The resolution is addressed by the ticket id alone, with the header map as the
                // only other argument.
                handler.networkInterface.deleteTicketResolution(ticketId, params)
                    .enqueue(apiCallback)
            })
    }

    /**
     * This path never calls apiCallback; callers waiting on a result must also listen on callback.
     */
    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The error message is passed unchanged as both text values, next to the errorCode
                // it came with.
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
