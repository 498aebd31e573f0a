/*
 * Creates a task in a department once an OAuth token is supplied through ZDSdkInterface.
 * setOAuthToken turns the token and orgId into headers, assembles the department, the subject and
 * optionalParams into one body map and enqueues handler.networkInterface.createTask with
 * requestCallback. onOAuthTokenFetchFailed wraps the error for callback. Both methods do their
 * work on the main thread through an Observable added to the shared CompositeDisposable.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addDepartment
import com.zoho.desk.provider.utils.addHeaderParams
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.tasks.ZDTasksDetail

class ZDRemoteDataHandlerCreateTaskInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDTasksDetail>, private val handler: ZDRemoteDataHandler, private val orgId: String, private val departmentId: String, private val subject: String, private val optionalParams: HashMap<String, Any>?, private val requestCallback: ZDCallback<ZDTasksDetail>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { authToken ->
                    val auth = "Zoho-oauthtoken $authToken"
                    val headers = hashMapOf<String, Any>()
                    headers.addHeaderParams(auth, orgId)
                    val params = hashMapOf<String, Any>()
                    params.apply {
                        // Entries are written in this order: department, subject, then
                        // optionalParams. A later key replaces an earlier one, so subject "A" with
                        // optionalParams {subject: "B"} sends "B".
                        params.addDepartment(departmentId)
                        params["subject"] = subject
                        // A null optionalParams is replaced by an empty map, which leaves only the
                        // department and subject entries.
                        params.putAll(optionalParams ?: hashMapOf())
                    }
                    // requestCallback receives the network result, while callback is only used
                    // when fetching the token fails.
                    handler.networkInterface.createTask(params, headers).enqueue(requestCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
                    callback.onFailure(null, ZDBaseException(message, errorCode, message, null))
                })
    }

}
