/*
 * Handles the token callback for loading one ticket's details. Once a token arrives, it builds
 * auth headers, adds feature-flag header entries from the parameters, and queues getTicketDetail
 * with apiCallback. If the token fetch fails, the error goes to callback instead. Both paths move
 * from the IO scheduler to the main thread, and their subscriptions are added to the shared
 * disposable.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import com.google.gson.JsonObject

class ZDRemoteDataHandlerGetTicketDetailInlinedOAuthTokenCheckClosure(
        private val disposable: CompositeDisposable,
        private val callback: ZDCallback<JsonObject>,
        private val handler: ZDRemoteDataHandler,
        private val orgId: String,
        private val params: HashMap<String, Any>?,
        private val ticketId: String,
        private val apiCallback: ZDCallback<JsonObject>
) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // A token "abc" yields the header value "Zoho-oauthtoken abc".
                    val oAuthToken = "Zoho-oauthtoken $it"
                    val dataHeaderParams = HashMap<String, Any>()
                    dataHeaderParams.addHeaderParams(oAuthToken = oAuthToken, orgId = orgId)
                    // This is skipped for null params, and it runs after the auth headers are
                    // added. Unlike the comment requests, no plain-text header step runs here.
                    params?.getFeatureFlags(dataHeaderParams)
                    // params is handed over directly, without a copy, or as an empty map when it
                    // is null.
                    handler.networkInterface.getTicketDetail(ticketId, params
                            ?: HashMap(), dataHeaderParams).enqueue(apiCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // The message is used for both string slots, and the first argument is null.
                    callback.onFailure(null, ZDBaseException(it, errorCode, it, null))

                })
    }
}
