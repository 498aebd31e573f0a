/*
 * Creates an account through the network layer once an OAuth token is supplied, running both the
 * success and the failure path on the Android main thread under the shared CompositeDisposable.
 * The success path sends headers and a body built from accountName plus any optional fields, and
 * it hands the call to requestCallback. A failed token fetch reaches callback as a ZDBaseException
 * carrying the provider's message and code.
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
import com.zoho.desk.provider.accounts.ZDAccountDetail

class ZDRemoteDataHandlerCreateAccountInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable,
                              private val callback: ZDCallback<ZDAccountDetail>,
                              private val handler: ZDRemoteDataHandler,
                              private val orgId: String,
                              private val accountName: String,
                              private val optionalParam: HashMap<String, Any>?,
                              private val requestCallback: ZDCallback<ZDAccountDetail>) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val headerValue: String = "Zoho-oauthtoken " + it
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(headerValue, orgId)

                    // accountName goes in first and optionalParam is copied over it, so an
                    // accountName key in the optional map replaces the required one. A null
                    // optionalParam adds nothing.
                    val params = HashMap<String, Any>().apply {
                        put("accountName", accountName)
                        putAll(optionalParam ?: HashMap<String, Any>())
                    }

                    // Unlike the ticket calls, createAccount takes the header map before the body
                    // map.
                    handler.networkInterface.createAccount(headerParams, params).enqueue(requestCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
                })
    }
}
