/*
 * Wraps work that needs an OAuth token, and passes profile requests on to the repository.
 * oAuthTokenCheck reports failure through the callback straight away when there is no network.
 * Otherwise it asks the SDK for a token and, on the main thread, either runs the body with the
 * prefixed header value or passes the SDK's error to the callback.
 */
package com.zoho.desk.provider.utils

import com.zoho.desk.core.ERRORS
import com.zoho.desk.core.NO_NETWORK
import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.core.ZDeskSdk
import com.zoho.desk.core.checkNetwork
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.profile.ZDIAMProfiles
import com.zoho.desk.provider.respositorylayer.ZDRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

/**
 * Joined to the token with a single space, giving "Zoho-oauthtoken <token>".
 */
const val AUTH_TOKEN_PREFIX = "Zoho-oauthtoken"
fun <T> oAuthTokenCheck( callback: ZDCallback<T>, body: (String) -> Unit){
	val disposable = CompositeDisposable()
		if(checkNetwork().not()){
			callback.onFailure(null, ZDBaseException(NO_NETWORK, ERRORS.NETWORK_ERROR.index, NO_NETWORK, null))
			return
		}
	 ZDeskSdk.getInstance().getAuthToken(object : ZDSdkInterface {
		override fun setOAuthToken(oAuthToken: String) {
			// The token is re-emitted through an Observable that switches from io to the main
			// thread, so body runs on the Android main thread whatever thread the SDK called back
			// on.
			disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { token->
				body(AUTH_TOKEN_PREFIX + " " + token)
			}))
		}

		override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
			// Failure takes the same route to the main thread, and the message serves as both
			// message and detail of the exception, along with the SDK's error code.
			disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { _errorMessage->
				callback.onFailure(null, ZDBaseException(_errorMessage, errorCode, _errorMessage, null))
			}))
		}
	})
}


fun getProfile(callback: ZDCallback<ZDIAMProfiles>){
	ZDRepository.instance.getProfileInfo(callback)
}
fun downloadProfilePicture(callback: ZDCallback<ResponseBody>, emailId: String){
	ZDRepository.instance.downloadProfilePicture(callback, emailId)
}
