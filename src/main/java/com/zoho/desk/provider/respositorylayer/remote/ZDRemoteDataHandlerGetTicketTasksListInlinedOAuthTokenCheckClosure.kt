/*
 * Fetches a ticket's task list once an OAuth token arrives through the ZDSdkInterface callbacks.
 * setOAuthToken sends the token through an RxJava chain that subscribes on the io scheduler and
 * observes on the Android main thread. It builds the header and parameter maps there and enqueues
 * getTicketTasksList with responseCallback. onOAuthTokenFetchFailed takes the same thread hop and
 * reports the error to callback instead. Both subscriptions go into the shared
 * CompositeDisposable, so disposing it drops a delivery that has not yet reached the main thread.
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
import com.zoho.desk.provider.tasks.ZDTaskList

/**
 * Two callbacks of the same type are kept: callback hears only token fetch failures, while
 * responseCallback receives whatever the enqueued network call reports.
 */
class ZDRemoteDataHandlerGetTicketTasksListInlinedOAuthTokenCheckClosure (private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDTaskList>
                                                        ,private val handler: ZDRemoteDataHandler,
                                                        private val orgId: String,private val optionalParams: HashMap<String, Any>?,private val ticketId:String,private val responseCallback: ZDCallback<ZDTaskList>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
            disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
                    var oAuthToken = "Zoho-oauthtoken $it"
                    // The local oAuthToken shadows the parameter and holds the fixed scheme
                    // prefix, a space, then the token; a token t1 becomes the prefix followed by "
                    // t1". addHeaderParams then pairs it with orgId.
                    val header = HashMap<String, Any>()
                    header.addHeaderParams(oAuthToken, orgId)

                    val param = HashMap<String, Any>()
                    // The fresh map keeps the request from sharing optionalParams; a null
                    // optionalParams yields an empty parameter map.
                    param.putAll(optionalParams ?: HashMap<String, Any>())

                    handler.networkInterface.getTicketTasksList(ticketId, param, header).enqueue(responseCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // The fetch error message fills both string arguments of ZDBaseException, and
                    // onFailure gets null as its first argument.
                    callback.onFailure(null,ZDBaseException(it,errorCode,it,null))
                }
        )
    }
}
