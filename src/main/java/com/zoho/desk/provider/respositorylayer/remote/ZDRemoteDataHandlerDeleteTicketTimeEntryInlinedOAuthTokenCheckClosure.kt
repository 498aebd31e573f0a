/*
 * Deletes a single time entry of a ticket once the SDK delivers an OAuth token, sending ticketId
 * and timeEntryId with headers built from the token and orgId. Both the token and a failure travel
 * from an io scheduler to the Android main thread inside subscriptions held by the shared
 * disposable. The server result goes to apiCallback, and a failed token fetch goes to callback.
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

class ZDRemoteDataHandlerDeleteTicketTimeEntryInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<Void>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketId: String,
    private val timeEntryId: String,
    private val apiCallback: ZDCallback<Void>
) : ZDSdkInterface {
    /**
     * Every call issues its own request, so two token deliveries send two delete calls for the
     * same time entry.
     */
    override fun setOAuthToken(oAuthToken: String) {

        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                val authorization = "Zoho-oauthtoken $it"

                val params = HashMap<String, Any>()
                params.addHeaderParams(authorization, orgId)
                // The time entry is addressed by both ticketId and timeEntryId.
                handler.networkInterface.deleteTicketTimeEntry(ticketId, timeEntryId, params)
                    .enqueue(apiCallback)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Has no response to pass, so the first argument is null; errorCode is kept as
                // received.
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
