/*
 * Lists contacts after an OAuth token is delivered, or reports a token failure to callback. The
 * token is re-emitted on the main thread through a one-item Observable tracked by the shared
 * disposable. The code then builds the headers from the token and orgId and copies the caller's
 * optional parameters. With these it enqueues the request, with responseCallback receiving the
 * result.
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
import com.zoho.desk.provider.contacts.ZDContactsList

class ZDRemoteDataHandlerGetAllContactsInlinedOAuthTokenCheckClosure(@NotNull val disposable: CompositeDisposable,@NotNull val callback: ZDCallback<ZDContactsList>,
                                           @NotNull val handler: ZDRemoteDataHandler,
                                           @NotNull val orgId: String,
                                           @Nullable val optionalParams: HashMap<String, Any>?,
                                           @NotNull val responseCallback: ZDCallback<ZDContactsList>): ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            val header = "Zoho-oauthtoken " + it
            val header1 = HashMap<String, Any>()
            header1.addHeaderParams(header, orgId)
            // A fresh map takes the entries of optionalParams, or none when it is null. The
            // network call therefore never holds the caller's own map object, and later changes to
            // either map's entries do not reach the other.
            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: hashMapOf())
            handler.networkInterface.getAllContacts(params, header1).enqueue(responseCallback)
        })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            callback.onFailure(null, ZDBaseException(it,errorCode,it,null))
        })
    }
}
