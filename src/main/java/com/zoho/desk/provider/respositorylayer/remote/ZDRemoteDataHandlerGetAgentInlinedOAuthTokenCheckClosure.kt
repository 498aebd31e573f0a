/*
 * Loads one agent by agentId once an OAuth token is delivered, or forwards a token failure to
 * callback. Both paths hop from the io scheduler to the Android main thread through a one-item
 * Observable held in the shared disposable. The actual request runs only inside setOAuthToken, and
 * its result goes to responseCallback.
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
import com.zoho.desk.provider.agents.ZDAgentDetail

class ZDRemoteDataHandlerGetAgentInlinedOAuthTokenCheckClosure(@NotNull val disposable: CompositeDisposable, @NotNull val callback: ZDCallback<ZDAgentDetail>,
                                     @NotNull val handler: ZDRemoteDataHandler, @NotNull val orgId: String,
                                     @NotNull val agentId: String, @Nullable val optionalParam: HashMap<String, Any>?, @NotNull val responseCallback: ZDCallback<ZDAgentDetail>) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            val header = "Zoho-oauthtoken " + it
            val header1 = HashMap<String, Any>()
            header1.addHeaderParams(header, orgId)
            // A null optionalParam becomes an empty map, so getAgent always gets a non-null map.
            // The caller's map itself is passed, not a copy. In this call the parameter map comes
            // before the header map.
            handler.networkInterface.getAgent(agentId, optionalParam ?: hashMapOf(),header1).enqueue(responseCallback)
        })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            callback.onFailure(null, ZDBaseException(it,errorCode,it,null))
        })
    }
}
