/*
 * Requests a ticket's thread list after the SDK supplies an OAuth token. The token path hops from
 * the io scheduler to the main thread, then builds the authorization header and a copied parameter
 * map. It then enqueues getTicketThreadsList, whose outcome goes to responseCallback. A failed
 * token fetch travels the same thread route and ends in callback.onFailure. Each subscription is
 * registered in the CompositeDisposable passed in, so clearing it cancels work that has not yet
 * run.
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
import com.zoho.desk.provider.threads.ZDThreadList

/**
 * callback is used only when no token could be fetched; responseCallback is the one handed to the
 * network call.
 */
class ZDRemoteDataHandlerGetTicketThreadsListInlinedOAuthTokenCheckClosure (private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDThreadList>
                                                           , private val handler: ZDRemoteDataHandler,
                                                           private val orgId: String,private val optionalParams: HashMap<String, Any>?,private val ticketId:String,private val responseCallback: ZDCallback<ZDThreadList>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
                var oAuthToken = "Zoho-oauthtoken $it"
                val header = HashMap<String, Any>()
                header.addHeaderParams(oAuthToken, orgId)

                val param = HashMap<String, Any>()
                // Copying optionalParams into a new map means changes the caller makes later do
                // not reach this request; null gives an empty map.
                param.putAll(optionalParams ?: HashMap<String, Any>())

                handler.networkInterface.getTicketThreadsList(ticketId, param, header)
                    .enqueue(responseCallback)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // The message is passed twice with errorCode, and the first onFailure argument is
                // null because no call was made.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            }
        )
    }
}
