/*
 * Turns the result of an OAuth token lookup into either a request for the caller's profile detail
 * in organization orgId or a failure report. Both methods wrap their argument in an Observable
 * that is subscribed on the io scheduler and observed on the Android main thread, so each lambda
 * runs on the main thread. Each subscription is added to the shared CompositeDisposable, so
 * disposing it first drops the pending request or report.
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

class ZDRemoteDataHandlerGetMyProfileDetailInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDProfile>,
    private val zdRemoteDataHandler: ZDRemoteDataHandler,
    private val orgId:String,
    private val cb:ZDCallback<ZDProfile>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The header is the fixed prefix plus the raw token, and it goes to
                // addHeaderParams together with orgId. The enqueued call reports to cb, not to
                // this class.
                val authHeader = "Zoho-oauthtoken " + it
                val headerParams = HashMap<String,Any>()
                headerParams.addHeaderParams(authHeader,orgId)
                zdRemoteDataHandler.networkInterface.getMyProfileDetail(headerParams).enqueue(cb)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Token failures go to callback, not cb. The message fills both text slots of
                // ZDBaseException, and no response object is passed.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
    }
}
