/*
 * Sends a draft email reply for one ticket once the SDK supplies an OAuth token, or reports a
 * token failure. Each callback wraps its value in a one-item Observable that is subscribed on the
 * io scheduler and observed on the Android main thread. The subscription is added to the shared
 * disposable, so clearing that container drops a delivery that has not run yet. Results of the
 * request go to responseCallback, and token failures go to callback.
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

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable
import com.zoho.desk.provider.threads.ZDThreadDetail

class ZDRemoteDataHandlerDraftEmailReplyInlinedOAuthTokenCheckClosure(@NotNull val disposable: CompositeDisposable,@NotNull val callback: ZDCallback<ZDThreadDetail>,@NotNull val handler: ZDRemoteDataHandler,@NotNull val orgId: String,@Nullable val optionalParams: HashMap<String, Any>?,@NotNull val ticketId: String, @NotNull val responseCallback: ZDCallback<ZDThreadDetail>) : ZDSdkInterface{
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            val header = "Zoho-oauthtoken " + it
            val header1 = HashMap<String, Any>()
            header1.addHeaderParams(header, orgId)
            // Defaults go in first and optionalParams is merged over them, so the caller's keys
            // win: optionalParams {contentType=html} gives channel=EMAIL, contentType=html, and
            // null gives only the two defaults.
            var optionParam = hashMapOf<String, Any>(Pair("channel","EMAIL"),Pair("contentType","plainText"))
            optionParam.putAll(optionalParams ?: hashMapOf())
            handler.networkInterface.draftEmailReply(ticketId, header1,optionParam).enqueue(responseCallback)
        })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            // The error message fills both the first and third exception arguments, errorCode
            // passes through unchanged, and the first onFailure argument is null.
            callback.onFailure(null, ZDBaseException(it,errorCode,it,null))
        })
    }
}
