/*
 * Fetches the signed-in user's IAM profiles from a profile host built from the SDK's desk base
 * URL, once a token is available. As in the other token closures, each method moves onto the
 * Android main thread through an io-subscribed Observable registered in the shared
 * CompositeDisposable. Only the authorization header is sent, with no organization header. Success
 * reaches cb, and a token failure reaches callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.core.ZDeskSdk
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addAuthorization

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.profile.ZDIAMProfiles

class ZDRemoteDataHandlerGetProfileInfoInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDIAMProfiles>,
    private val zdRemoteDataHandler: ZDRemoteDataHandler,
    private val cb:ZDCallback<ZDIAMProfiles>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val authHeader = "Zoho-oauthtoken " + it
                val headerParams = HashMap<String,Any>()
                headerParams.addAuthorization(authHeader)
                // The base URL is read when the token arrives, not when this object is built, so
                // it reflects the SDK state at that moment.
                val url = ZDeskSdk.getInstance().baseUrl
                // The profile endpoint is served from the profile host derived from the desk base URL
                val profileUrl = url.replace("https://desk", "https://profile", false) + "/api/v1/user/self/profile" + "?include=emails,locale,photo"
                // replace with ignoreCase false swaps every case-sensitive match of the desk
                // prefix. A base URL without that prefix is used as it stands, and then the fixed
                // path and the include query for emails, locale and photo are appended.
                zdRemoteDataHandler.networkInterface.getProfileInfo(profileUrl,headerParams).enqueue(cb)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The error message fills both text arguments of ZDBaseException.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
    }
}
