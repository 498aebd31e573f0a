/*
 * Lists every attachment of one ticket once an OAuth token is available, or reports why the token
 * could not be obtained. On success, setOAuthToken continues on the Android main thread, builds
 * headers from the token and orgId, merges the optional parameters and enqueues listAllAttachments
 * for ticketId, with the result going to requestCallback. On failure, onOAuthTokenFetchFailed
 * reports a ZDBaseException to callback. Both subscriptions are held by the shared
 * CompositeDisposable.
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
import com.zoho.desk.provider.tickets.ZDAttachmentsList

class ZDRemoteDataHandlerListAllAttachmentsInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDAttachmentsList>, private val handler: ZDRemoteDataHandler, private val orgId: String, private val optionalParams: HashMap<String, String>?, private val ticketId: String, private val requestCallback: ZDCallback<ZDAttachmentsList>) :
    ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { token ->
                    val bearerToken = "Zoho-oauthtoken $token"
                    // The headers carry the token as "Zoho-oauthtoken <token>" together with
                    // orgId, both added through addHeaderParams.
                    val headers = HashMap<String, Any>()
                    headers.addHeaderParams(bearerToken, orgId)

                    val params = HashMap<String, Any>()
                    // optionalParams holds String values, but they are copied into the Any-valued
                    // map passed to listAllAttachments; null gives an empty map.
                    params.putAll(optionalParams ?: HashMap())
                    handler.networkInterface
                        .listAllAttachments(
                            ticketId,
                            params,
                            headers
                        )
                        .enqueue(requestCallback)
                })
        )
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(
            Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { error ->
                    callback.onFailure(null,
                        ZDBaseException(error,errorCode,error,null))
                })
        )
    }
}
