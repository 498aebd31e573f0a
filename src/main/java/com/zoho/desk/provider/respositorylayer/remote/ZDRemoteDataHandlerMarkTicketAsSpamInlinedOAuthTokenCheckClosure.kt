/*
 * Flags or unflags a list of tickets as spam after an OAuth token is delivered to this
 * ZDSdkInterface listener. With a token, the subscription runs on the Android main thread and
 * builds auth headers from the token and orgId. It then assembles a body map of ticketIds and
 * isSpam plus any optional fields, and enqueues markTicketAsSpam with retrofitCallback. Without a
 * token, callback receives a ZDBaseException and no request is made. Both subscriptions join the
 * shared CompositeDisposable.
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

class ZDRemoteDataHandlerMarkTicketAsSpamInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<Void>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketIds: List<String>,
    private val isSpam: Boolean,
    private val optionalParams: HashMap<String, Any>?,
    private val retrofitCallback: ZDCallback<Void>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val authToken = hashMapOf<String, Any>()
                    authToken.addHeaderParams("Zoho-oauthtoken $it", orgId)
                    val fieldsMap =
                        hashMapOf<String, Any>("ids" to ticketIds, "isSpam" to isSpam)
                    // putAll runs after the fixed keys, so an optional entry named ids or isSpam
                    // replaces them; for example, isSpam=true with optionalParams {isSpam=false}
                    // sends false.
                    fieldsMap.putAll(optionalParams ?: hashMapOf())
                    handler.networkInterface.markTicketAsSpam(
                        fieldsMap,
                        authToken
                    ).enqueue(retrofitCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(
            Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    callback.onFailure(
                        null,
                        ZDBaseException(it, errorCode, it, null)
                    )
                })
    }

}
