/*
 * Fetches a user's profile picture by email id once an OAuth token arrives. The profile host is
 * derived from the SDK's base URL rather than passed in, and the request always asks for the
 * original photo size. Unlike the other handlers, it adds only an authorization header and no org
 * id. The response body goes to apiCallback; a token failure goes to callback, both after a hop to
 * the Android main thread tracked by the shared disposable.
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
import okhttp3.ResponseBody

class ZDRemoteDataHandlerDownloadProfilePictureInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ResponseBody>,
    private val handler: ZDRemoteDataHandler,
    private val emailId: String,
    private val apiCallback: ZDCallback<ResponseBody>
) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {

        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                val authorization = "Zoho-oauthtoken $it"

                // addAuthorization takes only the token string, so no org id reaches this request.
                val params = HashMap<String, Any>().apply { addAuthorization(authorization) }
                // Sent as a separate parameter map, so every call requests the original size and
                // never a scaled one.
                val optionalParams = hashMapOf<String, Any>("photo_size" to "original")
                val downloadProfilePicUrl =
                    ZDeskSdk.getInstance().baseUrl.replace("https://desk", "https://profile") + "/api/v1/user/" + emailId + "/photo"
                handler.networkInterface.downloadProfilePicture(
                    downloadProfilePicUrl,
                    optionalParams,
                    params
                )
                    .enqueue(apiCallback)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The message fills both string slots of the exception, and the first argument is
                // null because no call was made.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
    }

}
