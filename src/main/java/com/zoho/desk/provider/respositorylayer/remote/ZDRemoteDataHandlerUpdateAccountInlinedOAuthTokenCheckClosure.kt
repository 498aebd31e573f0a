/*
 * Updates an account once an OAuth token is supplied, or reports a token failure to callback.
 * setOAuthToken emits the token on an io thread and, on the main thread, builds auth headers from
 * it and orgId. It then enqueues updateAccount with inlinedCallback. optionalParam is handed on as
 * it is, including when it is null. Both subscriptions are held in the shared CompositeDisposable,
 * so disposing it before delivery drops the pending step.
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
import retrofit2.Callback
import com.zoho.desk.provider.accounts.ZDAccountDetail

class ZDRemoteDataHandlerUpdateAccountInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDAccountDetail>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val accountId: String,
    private val optionalParam: HashMap<String, Any>?,
    private val inlinedCallback: ZDCallback<ZDAccountDetail>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { oauthToken ->
                    val finalAuthToken = "Zoho-oauthtoken $oauthToken"
                    val headerParam = hashMapOf<String, Any>()
                    // The header map is filled from the prefixed token string and orgId before the
                    // request is built.
                    headerParam.addHeaderParams(finalAuthToken, orgId)
                    // No default fields are added, so the fields sent are exactly those in
                    // optionalParam.
                    handler.networkInterface.updateAccount(accountId, headerParam, optionalParam)
                            .enqueue(inlinedCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        // Failure reaches callback only, on the main thread, with errorMessage as both message
        // fields of ZDBaseException.
        disposable.add(Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message ->
                    callback.onFailure(null, ZDBaseException(message, errorCode, message, null))
                })
    }
}
