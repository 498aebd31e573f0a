/*
 * Performs a bulk ticket field update after an OAuth token is obtained. On success it assembles a
 * request body from the field name, value and any extra params, adds token and orgId headers, and
 * enqueues the call with apiCallback. On failure callback receives a ZDBaseException instead. Both
 * paths run through an io-to-main-thread Observable tracked by the shared CompositeDisposable.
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

class ZDRemoteDataHandlerUpdateManyTicketsInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<Void>,
    private val remoteDataHandler: ZDRemoteDataHandler,
    private val orgId: String,
    private val fieldName: String,
    private val fieldValue: String,
    private val optionalParams: HashMap<String, Any>?,
    private val apiCallback: ZDCallback<Void>,
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        this.disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<String> { accessToken ->
                    val oAuthToken1 : String ="Zoho-oauthtoken "+accessToken
                    // Token "k" is sent as "Zoho-oauthtoken k".
                    val headers: HashMap<String, Any> = HashMap<String, Any>()
                    headers.addHeaderParams(oAuthToken1,orgId)
                    // The fixed keys go in first and optionalParams is merged after them, so an
                    // extra entry with the same key wins. For example, {"fieldValue": "Closed"}
                    // replaces the fieldValue set here.
                    val body: HashMap<String, Any> = HashMap()
                    body.put("fieldName", fieldName)
                    body.put("fieldValue", fieldValue)
                    optionalParams?.let { body.putAll(it) }
                    remoteDataHandler.networkInterface.updateManyTickets(body,headers).enqueue(
                        apiCallback
                    )
                }))
    }

    /**
     * A token failure stops here, so no body is built and no update is sent.
     */
    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        this.disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<String> {msg ->
                    callback.onFailure(null, ZDBaseException(msg, errorCode, msg, null))
                }))
    }
}
