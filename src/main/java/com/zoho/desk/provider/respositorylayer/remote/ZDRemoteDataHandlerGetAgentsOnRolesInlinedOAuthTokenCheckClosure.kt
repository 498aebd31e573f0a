/*
 * Requests the agent ids for one role after an OAuth token is delivered, or sends a token failure
 * to callback. Token and error values pass through a one-item Observable that moves handling to
 * the Android main thread. The subscription is held in the shared disposable. The request's result
 * is delivered to responseCallback.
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
import com.zoho.desk.provider.roles.ZDRolesAgentIds

class ZDRemoteDataHandlerGetAgentsOnRolesInlinedOAuthTokenCheckClosure(@NotNull val disposable: CompositeDisposable,@NotNull val callback: ZDCallback<ZDRolesAgentIds>,
                                             @NotNull val handler: ZDRemoteDataHandler,@NotNull val orgId: String,
                                             @NotNull val roleId: String, @NotNull val responseCallback: ZDCallback<ZDRolesAgentIds>):ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            val header = "Zoho-oauthtoken " + it
            val header1 = HashMap<String, Any>()
            header1.addHeaderParams(header, orgId)
            // Only roleId and the header map go into this request, and no optional parameters are
            // taken.
            handler.networkInterface.getAgentsOnRoles(roleId, header1).enqueue(responseCallback)
        })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            callback.onFailure(null, ZDBaseException(it,errorCode,it,null))
        })
    }
}
