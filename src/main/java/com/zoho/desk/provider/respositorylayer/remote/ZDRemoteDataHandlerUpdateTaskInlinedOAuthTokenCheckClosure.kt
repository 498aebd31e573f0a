/*
 * Acts as the listener for a token fetch on a single task update. When an OAuth token arrives, it
 * builds an authorization header with the org id and enqueues the update call on the handler's
 * network interface, which reports its result to inlinedCallback. A failed token fetch is reported
 * to callback as a ZDBaseException instead. Both paths hop through an Rx Observable added to the
 * shared CompositeDisposable, so disposing that composite drops any outcome still waiting to be
 * delivered.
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
import com.zoho.desk.provider.tasks.ZDTasksDetail

class ZDRemoteDataHandlerUpdateTaskInlinedOAuthTokenCheckClosure (
        private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDTasksDetail>,
        private val handler: ZDRemoteDataHandler,
        private val orgId: String,
        private val taskId: String,
        private val optionalParams: HashMap<String, Any>?,
        private val inlinedCallback: ZDCallback<ZDTasksDetail>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    val oAuthHeader = "Zoho-oauthtoken $t"
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(oAuthHeader, orgId)

                    val zdni = handler.networkInterface
                    // A null optionalParams becomes an empty map, so the update request is still
                    // sent, just with no fields.
                    val params = optionalParams ?: HashMap()
                    zdni.updateTask(taskId, params, headerParams).enqueue(inlinedCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> callback.onFailure(null, ZDBaseException(t, errorCode, t, null)) })
    }


}
