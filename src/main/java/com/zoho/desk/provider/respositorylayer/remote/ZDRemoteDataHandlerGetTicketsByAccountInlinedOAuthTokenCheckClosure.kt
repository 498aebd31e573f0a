/*
 * Lists the tickets of one account after the SDK hands over an OAuth token. setOAuthToken hops
 * from the io scheduler to the main thread. It then builds the header from the prefixed token and
 * orgId, copies optionalParams, and enqueues getTicketsByAccount for accountId. The call's outcome
 * goes to responseCallback, while a failed token fetch reaches callback through the same thread
 * hop. Both subscriptions are kept in the CompositeDisposable supplied by the caller, so disposing
 * it drops deliveries not yet run.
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
 * The two callbacks split the outcomes: callback hears token errors and responseCallback hears the
 * request.
 */
class ZDRemoteDataHandlerGetTicketsByAccountInlinedOAuthTokenCheckClosure (private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDTicketsList>
                                                         ,private val handler: ZDRemoteDataHandler,
                                                         private val orgId: String,private val optionalParams: HashMap<String, Any>?,private val accountId:String,private val responseCallback: ZDCallback<ZDTicketsList>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
            disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
                    var oAuthToken = "Zoho-oauthtoken $it"
                    val header = HashMap<String, Any>()
                    header.addHeaderParams(oAuthToken, orgId)

                    val param = HashMap<String, Any>()
                    // A null optionalParams leaves param empty, and a copy keeps later changes to
                    // the caller's map out of this request.
                    param.putAll(optionalParams ?: HashMap<String, Any>())

                    handler.networkInterface.getTicketsByAccount(accountId,param,header).enqueue(responseCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // errorCode is kept, and the message fills both string arguments of
                    // ZDBaseException.
                    callback.onFailure(null,ZDBaseException(it,errorCode,it,null))
                }
        )
    }
}
