/*
 * Requests the reply happiness data for department departmentId in organization orgId once the
 * OAuth token is supplied. Two separate maps are built: one holds only the department entry, and
 * the other holds the auth header and orgId. Both methods hop to the Android main thread through
 * an io-subscribed Observable tracked by the shared CompositeDisposable. Success goes to cb, and a
 * token failure goes to callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addDepartment
import com.zoho.desk.provider.utils.addHeaderParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.mail.ZDReplyHappiness

class ZDRemoteDataHandlerGetReplyHappinessInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDReplyHappiness>,
    private val zdRemoteDataHandler: ZDRemoteDataHandler,
    private val departmentId:String,
    private val orgId:String,
    private val cb:ZDCallback<ZDReplyHappiness>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val authHeader = "Zoho-oauthtoken " + it
                val headerParams = HashMap<String,Any>()
                // Despite its name, this map holds only the department entry from addDepartment
                // and is passed first.
                headerParams.addDepartment(departmentId)
                val headersParams = HashMap<String,Any>()
                // This second map holds the header values from addHeaderParams and is passed as
                // the second argument to getReplyHappiness.
                headersParams.addHeaderParams(authHeader,orgId)
                zdRemoteDataHandler.networkInterface.getReplyHappiness(headerParams, headersParams).enqueue(cb)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The message is repeated in both text slots, and errorCode is kept as given.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
    }
}
