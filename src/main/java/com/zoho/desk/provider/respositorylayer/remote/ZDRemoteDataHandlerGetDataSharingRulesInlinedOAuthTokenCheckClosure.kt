/*
 * Loads the data sharing rules for the organisation in orgId after an OAuth token is supplied,
 * with orgId as the only input besides the token. The token path and the failure path are separate
 * ZDSdkInterface entry points. Each schedules one main-thread action through RxJava and registers
 * it with the shared CompositeDisposable. Success enqueues getDataSharingRules with
 * responseCallback, while failure calls callback.onFailure, so results and token errors may reach
 * different listeners.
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
import com.zoho.desk.provider.datasharing.ZDDataSharing

class ZDRemoteDataHandlerGetDataSharingRulesInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDDataSharing>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val responseCallback: ZDCallback<ZDDataSharing>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { oAuthToken ->
                    val headerParams = "Zoho-oauthtoken $oAuthToken"
                    val headerMap = HashMap<String, Any>()
                    // headerMap is built fresh on every call, so a later token never inherits
                    // headers from an earlier one. addHeaderParams receives the formatted token
                    // string and orgId.
                    headerMap.addHeaderParams(headerParams, orgId)
                    handler.networkInterface.getDataSharingRules(headerMap)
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
