/*
 * Loads all conversations of a ticket once an OAuth token is supplied, or reports a token failure
 * to callback. Both callbacks reach the Android main thread through a one-item Observable kept in
 * the shared disposable. The order of steps matters: the headers are built first, then
 * skipPlainTextConversion runs on the optional parameters, and only then are those parameters
 * copied. The request result goes to responseCallback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.skipPlainTextConversion

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import com.google.gson.JsonObject

class ZDRemoteDataHandlerGetAllConversationInlinedOAuthTokenCheckClosure(@NotNull val disposable: CompositeDisposable,@NotNull val callback: ZDCallback<JsonObject>,
                                               @NotNull val handler: ZDRemoteDataHandler,
                                               @NotNull val orgId: String,
                                               @Nullable val optionalParams: HashMap<String, Any>?,
                                               @NotNull val ticketId: String, @NotNull val responseCallback: ZDCallback<JsonObject>) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            val header = "Zoho-oauthtoken " + it
            val header1 = HashMap<String, Any>()
            header1.addHeaderParams(header, orgId)
            // This runs only when optionalParams is non-null. It comes after header1 holds the
            // auth headers and before the copy below, so it sees those headers and any entries it
            // leaves in optionalParams end up in params.
            optionalParams?.skipPlainTextConversion(header1)
            val params = HashMap<String, Any>()
            // A null optionalParams yields an empty parameter map rather than skipping the copy.
            params.putAll(optionalParams ?: hashMapOf())
            handler.networkInterface.getAllConversation(ticketId, params, header1).enqueue(responseCallback)
        })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            callback.onFailure(null, ZDBaseException(it,errorCode,it,null))
        })
    }
}
