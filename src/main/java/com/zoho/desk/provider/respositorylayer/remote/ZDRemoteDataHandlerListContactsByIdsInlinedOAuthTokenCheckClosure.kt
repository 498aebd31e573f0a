/*
 * Fetches contacts by a list of ids once an OAuth token is supplied, or forwards a token-fetch
 * failure. The token source calls setOAuthToken or onOAuthTokenFetchFailed through ZDSdkInterface.
 * Each call moves to the main thread through a one-value Observable registered in the shared
 * CompositeDisposable. The success path flattens ids into one comma-separated query value and
 * enqueues listContactsByIds with apiCallback, while the failure path reports only to callback.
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

import java.util.ArrayList
import java.util.HashMap
import com.zoho.desk.provider.contacts.ZDContactsList

class ZDRemoteDataHandlerListContactsByIdsInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable,
                                           private val callback: ZDCallback<ZDContactsList>,
                                           private val handler: ZDRemoteDataHandler,
                                           private val orgId: String,
                                           private val ids: ArrayList<String>,
                                           private val optionalParams: HashMap<String, Any>?,
                                           private val apiCallback: ZDCallback<ZDContactsList>) :
    ZDSdkInterface {
    /**
     * Builds the auth headers, a query map holding the flattened ids plus any optional values, and
     * enqueues one request per token.
     */
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        val headerParams = HashMap<String, Any>()
                        // The auth header value is the raw token after a fixed scheme prefix and a
                        // space.
                        val orgKey = "Zoho-oauthtoken $it"
                        headerParams.addHeaderParams(orgKey, orgId)
                        // The list's toString is stripped of brackets and spaces, so [1, 2]
                        // becomes 1,2 and an empty list becomes an empty string; trim removes
                        // every leading [ and trailing ], and spaces inside an id are also
                        // removed.
                        val zdEmbedParams = hashMapOf<String, Any>(
                            Pair(
                                "ids", "$ids".trim('[').trim(']').replace(" ", "", false)
                            ),
                        )
                        // Copied after ids is set, so an optionalParams entry keyed ids overrides
                        // the flattened list; a null map adds nothing.
                        zdEmbedParams.putAll(optionalParams ?: hashMapOf())
                        handler.networkInterface.listContactsByIds(zdEmbedParams, headerParams)
                            .enqueue(apiCallback)
                    }
                )
        )
    }

    /**
     * Produces no request; the error message fills both text slots of the ZDBaseException, and the
     * failure is delivered on the main thread with a null first argument.
     */
    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callback.onFailure(
                    null,
                    ZDBaseException(
                        it,
                        errorCode,
                        it,
                        null
                    )
                )
            })
    }
}
