/*
 * Loads the status mappings for one layout after the SDK supplies an OAuth token. setOAuthToken
 * turns the token and orgId into a header map and enqueues getStatusMappings for layoutId, with
 * the outcome going to responseCallback. If the token cannot be fetched, onOAuthTokenFetchFailed
 * reports a ZDBaseException to callback. Both methods deliver on the Android main thread via a
 * one-item Observable, and add the subscription to the shared disposable so that disposing it
 * drops pending delivery.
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
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList

class ZDRemoteDataHandlerGetStatusMappingsInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDStatusMappingList>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val layoutId: String,
    private val responseCallback: ZDCallback<ZDStatusMappingList>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Example: token t1 yields "Zoho-oauthtoken t1"; the prefix and the space are part
                // of the value.
                val header = "Zoho-oauthtoken $it"
                val headers = HashMap<String, Any>()
                headers.addHeaderParams(header, orgId)
                // layoutId is the only request argument besides the headers built from the token
                // and orgId.
                handler.networkInterface.getStatusMappings(layoutId, headers).enqueue(responseCallback)
            }))
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // The token failure reaches callback here, while request results reach
                // responseCallback above.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
        )
    }
}
