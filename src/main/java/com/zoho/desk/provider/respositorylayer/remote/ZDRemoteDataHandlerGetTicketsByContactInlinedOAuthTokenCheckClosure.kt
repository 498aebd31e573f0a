/*
 * Lists the tickets raised by one contact once an OAuth token has been fetched. The token is
 * emitted on the io scheduler and observed on the main thread. The main-thread handler builds
 * headers from the prefixed token and orgId, copies optionalParams, and enqueues
 * getTicketsByContact for contactId with responseCallback. If the token cannot be fetched,
 * callback.onFailure runs on the main thread instead. Each subscription is added to the
 * CompositeDisposable passed in, so disposing it cancels any delivery still pending.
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
import com.zoho.desk.provider.tickets.ZDTicketsList

/**
 * callback serves only token fetch failures; responseCallback handles every result of the network
 * call.
 */
class ZDRemoteDataHandlerGetTicketsByContactInlinedOAuthTokenCheckClosure (private val disposable: CompositeDisposable
                                                          ,private val callback: ZDCallback<ZDTicketsList>
                                                         ,private val handler: ZDRemoteDataHandler,
                                                         private val orgId: String,private val optionalParams: HashMap<String, Any>?,private val contactId:String,private val responseCallback: ZDCallback<ZDTicketsList>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
            disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
                    var oAuthToken = "Zoho-oauthtoken $it"
                    val header = HashMap<String, Any>()
                    header.addHeaderParams(oAuthToken, orgId)

                    val param = HashMap<String, Any>()
                    // The copy detaches the request from optionalParams, and null yields an empty
                    // map.
                    param.putAll(optionalParams ?: HashMap<String, Any>())
                    handler.networkInterface.getTicketsByContact(contactId,param,header).enqueue(responseCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // The message is passed as both string arguments with errorCode, and onFailure
                    // gets null as its first argument.
                    callback.onFailure(null,ZDBaseException(it,errorCode,it,null))
                }
        )
    }
}
