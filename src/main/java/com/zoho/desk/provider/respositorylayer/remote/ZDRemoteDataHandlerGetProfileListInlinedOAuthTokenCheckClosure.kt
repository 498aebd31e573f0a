/*
 * Requests a list of profiles in organization orgId, with optional query parameters, once an OAuth
 * token arrives. Each method runs its lambda on the Android main thread via an Observable
 * subscribed on the io scheduler and added to the shared CompositeDisposable. The request result
 * goes to cb, and a token failure goes to callback with the error wrapped in ZDBaseException.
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
import com.zoho.desk.provider.profile.ZDProfileList

class ZDRemoteDataHandlerGetProfileListInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDProfileList>,
    private val zdRemoteDataHandler: ZDRemoteDataHandler,
    private val orgId:String,
    private val paramsMap: HashMap<String, Any>?,
    private val cb:ZDCallback<ZDProfileList>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val authHeader = "Zoho-oauthtoken " + it
                val headerParams = HashMap<String,Any>()
                headerParams.addHeaderParams(authHeader,orgId)
                // A null paramsMap becomes a new empty map, so getProfileList always receives a
                // non-null parameter map.
                zdRemoteDataHandler.networkInterface.getProfileList(paramsMap ?: HashMap<String, Any>(), headerParams).enqueue(cb)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Both text arguments of the exception carry the same message, and no response
                // object is passed.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
    }
}
