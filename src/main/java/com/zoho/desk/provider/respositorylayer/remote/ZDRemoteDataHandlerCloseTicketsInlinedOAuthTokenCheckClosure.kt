/*
 * Waits for an OAuth token and then asks the server to close a batch of tickets. Both outcomes
 * move to the Android main thread and are tracked in the shared CompositeDisposable. A failed
 * token fetch goes to callback with the provider's message and code, and the close request's own
 * result goes to requestCallback.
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

class ZDRemoteDataHandlerCloseTicketsInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable,
                             private val callback: ZDCallback<Void>,
                             private val handler: ZDRemoteDataHandler,
                             private val orgId: String,
                             private val ticketIds: List<String>,
                             private val requestCallback: ZDCallback<Void>): ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val headerValue: String = "Zoho-oauthtoken " + it
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(headerValue, orgId)
                    // All ticket ids travel as one list under the single key ids. The list is
                    // passed as given, so an empty list is still sent.
                    val params = hashMapOf<String, Any>(
                        "ids" to ticketIds
                    )
                    handler.networkInterface.closeTickets(params, headerParams).enqueue(requestCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The message fills both the message and the detail slot of the exception, and
                    // null is passed because no Call exists yet.
                    callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
                })
    }
}
