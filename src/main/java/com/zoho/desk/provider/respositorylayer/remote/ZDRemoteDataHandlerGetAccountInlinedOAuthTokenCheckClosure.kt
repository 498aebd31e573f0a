/*
 * Fetches one account by accountId once an OAuth token arrives, or reports a token failure. The
 * token or error message is re-emitted through a one-item Observable and handled on the Android
 * main thread. The subscription is kept in the shared disposable so it can be cleared. The request
 * result goes to responseCallback, while a token failure goes to callback as a ZDBaseException.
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
import com.zoho.desk.provider.accounts.ZDAccountDetail

class ZDRemoteDataHandlerGetAccountInlinedOAuthTokenCheckClosure(@NotNull val disposable: CompositeDisposable, @NotNull val callback: ZDCallback<ZDAccountDetail>,
                                       @NotNull val handler: ZDRemoteDataHandler, @NotNull val orgId: String,
                                       @NotNull val accountId: String, @NotNull val responseCallback: ZDCallback<ZDAccountDetail>) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The token is prefixed with the scheme text and a space, and this value is given to
            // addHeaderParams together with orgId.
            val header = "Zoho-oauthtoken " + it
            val header1 = HashMap<String, Any>()
            header1.addHeaderParams(header, orgId)
            handler.networkInterface.getAccount(accountId, header1).enqueue(responseCallback)
        })
    }


    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            callback.onFailure(null, ZDBaseException(it,errorCode,it,null))
        })
    }
}
