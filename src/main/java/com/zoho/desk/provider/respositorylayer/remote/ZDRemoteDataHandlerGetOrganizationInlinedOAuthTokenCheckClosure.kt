/*
 * Fetches one organization, identified by orgId, once an OAuth token arrives, or reports the token
 * failure. Both paths hop from the io scheduler to the Android main thread before their lambda
 * runs. They register with the caller's CompositeDisposable, so clearing it cancels whatever has
 * not yet been delivered. A successful request answers through cb, and a token failure answers
 * through callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addAuthorization

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.organizations.ZDOrganization

class ZDRemoteDataHandlerGetOrganizationInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDOrganization>,
    private val zdRemoteDataHandler: ZDRemoteDataHandler,
    private val orgId:String,
    private val cb:ZDCallback<ZDOrganization>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val authHeader = "Zoho-oauthtoken " + it
                val headerParams = HashMap<String,Any>()
                // Only the authorization header is added here. orgId is not a header but the first
                // argument of getOrganization.
                headerParams.addAuthorization(authHeader)
                zdRemoteDataHandler.networkInterface.getOrganization(orgId,headerParams).enqueue(cb)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The same error text is used as both message arguments, with errorCode kept as
                // given.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
    }
}
