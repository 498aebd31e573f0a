/*
 * Requests one department by departmentId, but only after an OAuth token is handed in through
 * setOAuthToken; a failed fetch arrives instead through onOAuthTokenFetchFailed. Both methods push
 * their argument through Observable.just with subscribeOn io and observeOn the Android main
 * thread. The consumer, which either builds the headers and enqueues the request or raises the
 * error, therefore runs on the main thread. The department result lands in responseCallback and a
 * token error in callback.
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

import java.util.HashMap
import com.zoho.desk.provider.departments.ZDDepartment

class ZDRemoteDataHandlerGetDepartmentInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDDepartment>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val departmentId: String,
    private val responseCallback: ZDCallback<ZDDepartment>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { oAuthToken ->
                    val headerParams = "Zoho-oauthtoken $oAuthToken"
                    val headerMap = HashMap<String, Any>()
                    headerMap.addHeaderParams(headerParams, orgId)
                    // No query parameters are sent; the department call takes only departmentId
                    // and the header map, which carries the token string and orgId.
                    handler.networkInterface.getDepartment(departmentId, headerMap)
                        .enqueue(responseCallback)
                })
        )
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(
            Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> {
                    callback.onFailure(
                        null,
                        ZDBaseException(errorMessage, errorCode, errorMessage, null)
                    )
                })
        )
    }
}
