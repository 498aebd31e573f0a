/*
 * Handles the token callback for counting tickets grouped by a field. The token becomes auth
 * headers, and the field name plus any optional parameters form the query sent through
 * getTicketCountByField. The result goes to apiCallback, while a token-fetch failure goes to
 * callback. Both paths hop from the IO scheduler to the main thread and are tracked by the shared
 * disposable.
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

import java.util.HashMap
import com.google.gson.JsonObject

class ZDRemoteDataHandlerGetTicketCountByFieldInlinedOAuthTokenCheckClosure (

        private val disposable: CompositeDisposable,
        private val callback: ZDCallback<JsonObject>,
        private val handler: ZDRemoteDataHandler,
        private val orgId: String,
        private val field: String,
        private val optionalParams: HashMap<String, Any>?,
        private val apiCallback: ZDCallback<JsonObject>
) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The token "abc" becomes "Zoho-oauthtoken abc".
                    val oAuthToken = "Zoho-oauthtoken $it"
                    val dataHeaderParams = HashMap<String, Any>().apply {
                        addHeaderParams(oAuthToken = oAuthToken, orgId = orgId)
                    }
                    // "field" is inserted first, so a "field" entry in optionalParams overwrites
                    // it. For example, field "status" with optionalParams {field=priority} sends
                    // field=priority.
                    val data = hashMapOf<String, Any>("field" to field)
                    data.putAll(optionalParams ?: HashMap())
                    // Only the auth headers are sent here; no feature-flag or plain-text header
                    // steps run for this request.
                    handler.networkInterface.getTicketCountByField(data, dataHeaderParams).enqueue(apiCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // The message fills both string slots of the exception, with null as the first
                    // argument.
                    callback.onFailure(null, ZDBaseException(it, errorCode, it, null))

                })
    }
}
