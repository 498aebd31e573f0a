/*
 * Fetches a single task's details once ZDSdkInterface hands over an OAuth token. setOAuthToken
 * builds headers from the token and orgId, then enqueues getTask for taskId with the optional
 * parameters and responseCallback. onOAuthTokenFetchFailed skips the request and passes a
 * ZDBaseException carrying the message and code to callback. Both callbacks run on the Android
 * main thread after a hop through a single-value Observable. Their subscriptions live in the
 * shared disposable, so clearing it before delivery stops them.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.tasks.ZDTasksDetail

class ZDRemoteDataHandlerGetTaskInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDTasksDetail>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val taskId: String,
    private val optionalParams: HashMap<String, Any>?,
    private val responseCallback: ZDCallback<ZDTasksDetail>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // The token becomes "Zoho-oauthtoken <token>", which addHeaderParams stores
                // together with orgId.
                val header = "Zoho-oauthtoken $it"
                val headers = HashMap<String, Any>()
                headers.addHeaderParams(header, orgId)

                // A null optionalParams is replaced by a new empty map; a non-null one is passed
                // as the same instance, not copied. This differs from the roles request, which
                // always copies. As a result, changes the caller makes to the map after this line
                // share state with the request arguments.
                handler.networkInterface.getTask(
                    taskId,
                    optionalParams ?: HashMap(),
                    headers
                ).enqueue(responseCallback)
            }))
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // errorMessage appears twice in the exception, and errorCode is kept as received.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
        )
    }
}
