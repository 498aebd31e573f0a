/*
 * Requests the roles list once ZDSdkInterface supplies an OAuth token. setOAuthToken runs on the
 * Android main thread after a hop through a single-item Observable. It builds headers from the
 * token and orgId, copies the caller's optional parameters, and enqueues getRoles with
 * responseCallback. onOAuthTokenFetchFailed takes the same thread hop but only passes a
 * ZDBaseException to callback. Both subscriptions join the shared disposable, so disposing it
 * before delivery cancels either path.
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
import com.zoho.desk.provider.roles.ZDRolesList

class ZDRemoteDataHandlerGetRolesInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDRolesList>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val optionalParam: HashMap<String, Any>?,
    private val responseCallback: ZDCallback<ZDRolesList>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // The header value is the literal prefix, then a space, then the token.
                val header = "Zoho-oauthtoken $it"
                val headers = HashMap<String, Any>()
                headers.addHeaderParams(header, orgId)
                // Copying into a fresh map means null becomes an empty map, and the request never
                // holds the caller's own instance. For example, null gives {} and {limit=10} gives
                // a new map with the same entry. The copy is shallow, so later changes to the
                // caller's map do not reach the request.
                val mOptionalParam = HashMap<String, Any>()
                mOptionalParam.putAll(optionalParam ?: HashMap())
                handler.networkInterface.getRoles(mOptionalParam,headers).enqueue(responseCallback)
            }))
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // errorCode is passed on unchanged, and errorMessage is used for both string slots
                // of the exception.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
        )
    }
}
