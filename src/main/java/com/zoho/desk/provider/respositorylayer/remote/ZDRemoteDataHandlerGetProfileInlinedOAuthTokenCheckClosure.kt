/*
 * Loads a single profile, identified by profileId, within organization orgId after the token is
 * supplied, or reports why no token came. Both methods defer their work to the Android main thread
 * through an io-subscribed Observable. Each is added to the shared CompositeDisposable, so
 * disposing it before delivery means neither cb nor callback is called.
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
import com.zoho.desk.provider.profile.ZDProfile

class ZDRemoteDataHandlerGetProfileInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDProfile>,
    private val zdRemoteDataHandler: ZDRemoteDataHandler,
    private val orgId:String,
    private val profileId:String,
    private val cb:ZDCallback<ZDProfile>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val authHeader = "Zoho-oauthtoken " + it
                val headerParams = HashMap<String,Any>()
                // The auth header and orgId both go into the header map. profileId goes separately
                // as the first argument of getProfile.
                headerParams.addHeaderParams(authHeader,orgId)
                zdRemoteDataHandler.networkInterface.getProfile(profileId, headerParams).enqueue(cb)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Token failures go to callback, while request outcomes go to cb.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
    }
}
